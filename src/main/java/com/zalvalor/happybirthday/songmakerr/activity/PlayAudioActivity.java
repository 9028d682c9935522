/*
 * Player screen: onCreate wires every control to its listener, creates one MediaPlayer, reads the
 * song path, list key and position from the intent, shows the song's details and starts playback.
 * The key picks a static song list owned by another screen, so next and previous can move through
 * it by position. Any other key, as from PlayerView, keeps the intent's title. Progress updates
 * run as a delayed runnable on the main-thread handler, and resetPlayer and onDestroy cancel it
 * before touching the player.
 */
package com.zalvalor.happybirthday.songmakerr.activity;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.db.FavoritesDao;
import app.listeners.BackClickListener;
import app.listeners.BufferingListener;
import app.listeners.CompletionListener;
import app.listeners.NextTrackClickListener;
import app.listeners.PlayAudioAdListener;
import app.listeners.PlayPauseClickListener;
import app.listeners.PreviousTrackClickListener;
import app.listeners.ProgressUpdater;
import app.listeners.SeekBarListener;
import app.listeners.ShareClickListener;
import app.model.SongEntry;
import app.util.BannerAds;
import app.util.TimeUtils;
import com.zalvalor.happybirthday.songmakerr.R;

/**
 * Plays one song of a list: song_Path and song_Title give it, key names the list ("0" all songs,
 * "1" instrumental) and position its place there for next and previous.
 */
public class PlayAudioActivity extends AppCompatActivity {

    //////////GLOBAL REFERENCES/////////////////////////
    public MediaPlayer mediaPlayer;
    public SeekBar seekBar;
    public ImageView playPauseImage, favoriteImage;
    public TextView titleView, currentTimeView, totalTimeView;
    /**
     * Bound to the main looper so posted progress updates run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public ProgressUpdater progressRunnable = new ProgressUpdater(this);
    /**
     * Converts between the seek bar's 0 to 100 range and player milliseconds.
     */
    public TimeUtils timeUtils = new TimeUtils();
    public long currentDuration, totalDuration;
    public String songType, songPath;
    /**
     * Index into the list chosen by songType; defaults to 0 when the intent carries none.
     */
    public int position;
    public File audioFile;
    /////////////////////////////END

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_audio);
        View layout = findViewById(R.id.layoutViewAdd);
        BannerAds.load(this, layout, new PlayAudioAdListener(this, layout));

        titleView = findViewById(R.id.tv_title);
        seekBar = findViewById(R.id.seekbar);
        playPauseImage = findViewById(R.id.iv_play);
        favoriteImage = findViewById(R.id.iv_favorite);
        currentTimeView = findViewById(R.id.tv_current_time);
        totalTimeView = findViewById(R.id.tv_total_time);
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.iv_next).setOnClickListener(new NextTrackClickListener(this));
        findViewById(R.id.iv_previous).setOnClickListener(new PreviousTrackClickListener(this));
        findViewById(R.id.iv_share).setOnClickListener(new ShareClickListener(this));
        playPauseImage.setOnClickListener(new PlayPauseClickListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this));

        songPath = getIntent().getStringExtra("song_Path");
        songType = getIntent().getStringExtra("key");
        position = getIntent().getIntExtra("position", 0);
        updateSongDetails();
        playSong(songPath);
    }

    /**
     * Shows the song at songPath: its title (from its list when it came from one) and whether it
     * is a favourite.
     */
    public void updateSongDetails() {
        audioFile = new File(songPath);
        String title = getIntent().getStringExtra("song_Title");
        ArrayList<SongEntry> songs = "0".equals(songType) ? AllSongsActivity.songs
                : "1".equals(songType) ? InstrumentalSongsActivity.songList : null;
        // A position past the list's end keeps the intent's song_Title; for example, position 5 in
        // a list of five.
        if (songs != null && position < songs.size()) {
            title = songs.get(position).title;
        }
        titleView.setText(title);
        Cursor cursor = new FavoritesDao(this).queryByPath(songPath);
        // Any row for this path marks the song as a favourite; the cursor is closed right after
        // counting.
        favoriteImage.setVisibility(cursor.getCount() > 0 ? View.VISIBLE : View.GONE);
        cursor.close();
    }

    public void playSong(String path) {
        try {
            // setDataSource needs an idle player, so loading another track must go through
            // resetPlayer first.
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
            playPauseImage.setImageResource(R.drawable.ic_pauseblack);
            updateProgressBar();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void resetPlayer() {
        // Cancelling first keeps a queued progress update from running while the player is reset
        // to its idle state.
        handler.removeCallbacks(progressRunnable);
        mediaPlayer.reset();
    }

    public void updateProgressBar() {
        // Posts a single update 100 ms ahead; this method itself does not repeat it.
        handler.postDelayed(progressRunnable, 100);
    }

    @Override
    public void onDestroy() {
        // Updates are cancelled before release so none runs after the player is freed.
        handler.removeCallbacks(progressRunnable);
        mediaPlayer.release();
        super.onDestroy();
    }
}
