package com.zalvalor.happybirthday.songmakerr.view;

import android.os.Bundle;

import com.zalvalor.happybirthday.songmakerr.activity.PlayAudioActivity;

/**
 * Plays a song made with a name: the file in RECORD_URL, shown under its title. It belongs to no
 * list, so next and previous do nothing here.
 */
public class PlayerView extends PlayAudioActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are renamed before super.onCreate, which reads song_Path and song_Title. With no
        // key, the title comes from this extra.
        getIntent().putExtra("song_Path", getIntent().getStringExtra("RECORD_URL"))
                .putExtra("song_Title", getIntent().getStringExtra("title"));
        super.onCreate(savedInstanceState);
    }
}
