/*
 * Shows the fixed set of bundled birthday songs. The instrumental screen's helper copies the five
 * resource names into a folder on external storage, and on success the shared list fills a
 * vertical RecyclerView. If the helper reports failure, the list is hidden and the screen shows
 * only its banner and back button.
 */
package com.zalvalor.happybirthday.songmakerr.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import app.creation.adapter.SongListAdapter;
import app.listeners.AllSongsAdListener;
import app.listeners.AllSongsBackListener;
import app.model.SongEntry;
import app.util.BannerAds;
import com.zalvalor.happybirthday.songmakerr.R;

/**
 * The bundled birthday songs, copied out and listed as the instrumental ones are.
 */
public class AllSongsActivity extends AppCompatActivity {
    /**
     * Static so the player screen can read it when started with key "0" and step through it by
     * position; it outlives this activity.
     */
    public static ArrayList<SongEntry> songs = new ArrayList<>();
    public RecyclerView recyclerView;
    public SongListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrumental_songs);
        View layout = findViewById(R.id.layoutViewAdd);
        BannerAds.load(this, layout, new AllSongsAdListener(this, layout));

        recyclerView = findViewById(R.id.recyclerview);
        findViewById(R.id.iv_back).setOnClickListener(new AllSongsBackListener(this));

        ArrayList<String> songNames = new ArrayList<>(Arrays.asList("birthday_song_01", "birthday_song_02",
                "birthday_song_03", "birthday_song_04", "birthday_song_05"));
        String folderPath = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/NameOnBirthDaySong/songs";
        // The shared songs list goes into the helper, and that same list is handed to the adapter,
        // so the adapter shows whatever the list holds after the call.
        if (InstrumentalSongsActivity.copyAndListSongs(this, songNames, folderPath, songs)) {
            adapter = new SongListAdapter(this, songs);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
