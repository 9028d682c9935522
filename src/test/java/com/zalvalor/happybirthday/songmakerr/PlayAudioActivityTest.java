/*
 * Drives PlayAudioActivity over three empty song files that are placed in the static
 * AllSongsActivity.songs list before each test. Each test opens the player with the same extras
 * SongListAdapter sends for a row. The tests then check next and previous navigation, play and
 * pause with the matching icon, seeking, completion, sharing through a FileProvider, and the
 * favourite mark read from the fav_album table. The last test checks the TimeUtils conversions
 * that the time labels and seek bar rely on.
 */
package com.zalvalor.happybirthday.songmakerr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.zalvalor.happybirthday.songmakerr.activity.AllSongsActivity;
import com.zalvalor.happybirthday.songmakerr.activity.PlayAudioActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import app.db.FavoritesDao;
import app.model.SongEntry;
import app.util.TimeUtils;

@RunWith(RobolectricTestRunner.class)
public class PlayAudioActivityTest {

    @Before
    public void threeSongs() throws Exception {
        // Each song reports 10000 ms, so seek and time figures below have a known scale.
        Screens.playerDurations(10000);
        // The list is static and shared, so it is cleared for each test to hold exactly these
        // three songs.
        AllSongsActivity.songs.clear();
        for (String name : new String[]{"one.m4a", "two.m4a", "three.m4a"}) {
            SongEntry song = new SongEntry();
            song.title = name;
            song.path = new File(Environment.getExternalStorageDirectory(), name).getPath();
            // Real empty files, so the player and the share provider find something at each path.
            new File(song.path).createNewFile();
            AllSongsActivity.songs.add(song);
        }
    }

    /** Opened as SongListAdapter opens it for the song at position. */
    private static PlayAudioActivity open(int position) {
        SongEntry song = AllSongsActivity.songs.get(position);
        // The key "0" marks the all-songs list, as SongListsTest shows for that list's taps.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayAudioActivity.class)
                .putExtra("song_Title", song.title).putExtra("song_Path", song.path).putExtra("type", "abc")
                .putExtra("default", "true").putExtra("position", position).putExtra("key", "0");
        return Robolectric.buildActivity(PlayAudioActivity.class, intent).setup().get();
    }

    private static int icon(PlayAudioActivity player) {
        // The drawable's source resource id tells whether the play or the pause image is shown.
        return shadowOf(player.playPauseImage.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void nextAndPreviousMoveInsideTheList() {
        PlayAudioActivity player = open(0);
        // At the first song, previous stays at position 0 rather than wrapping to the last.
        player.findViewById(R.id.iv_previous).performClick();
        assertEquals(0, player.position);
        assertEquals("one.m4a", player.titleView.getText().toString());
        player.findViewById(R.id.iv_next).performClick();
        assertEquals(1, player.position);
        assertEquals(AllSongsActivity.songs.get(1).path, player.songPath);
        assertEquals("two.m4a", player.titleView.getText().toString());
        // The media player must have been switched to the new song's file, not only the labels.
        assertEquals(DataSource.toDataSource(AllSongsActivity.songs.get(1).path), shadowOf(player.mediaPlayer).getDataSource());
        assertTrue(player.mediaPlayer.isPlaying());
    }

    @Test
    public void playPauseCompletionAndSeekDriveThePlayerAndItsViews() {
        PlayAudioActivity player = open(0);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pauseblack, icon(player));
        player.playPauseImage.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_playblack, icon(player));
        player.playPauseImage.performClick();
        assertTrue(player.mediaPlayer.isPlaying());

        // The progress is a percentage, so 50 of 10000 ms is 5000 ms; the seek happens when
        // tracking stops.
        player.seekBar.setProgress(50);
        SeekBar.OnSeekBarChangeListener seekListener = shadowOf(player.seekBar).getOnSeekBarChangeListener();
        seekListener.onStartTrackingTouch(player.seekBar);
        seekListener.onStopTrackingTouch(player.seekBar);
        // After 100 ms the position is about 5100 ms, which still reads as 5 seconds and "00:05",
        // with progress about 51.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(5, player.mediaPlayer.getCurrentPosition() / 1000);
        assertEquals("00:05", player.currentTimeView.getText().toString());
        assertEquals("00:10", player.totalTimeView.getText().toString());
        assertEquals(5, player.seekBar.getProgress() / 10);

        // Six seconds passes the remaining ~4.9 s, so completion stops playback and the icon goes
        // back to play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_playblack, icon(player));
    }

    @Test
    public void shareSendsTheSongThroughTheFileProvider() {
        PlayAudioActivity player = open(1);
        player.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The file travels as a content URI inside the chooser's wrapped send intent, not as a
        // file path.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(player.getPackageName() + ".my.package.name.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/two.m4a"));
    }

    @Test
    public void aFavouriteShowsItsMark() {
        ContentValues row = new ContentValues();
        row.put("path", AllSongsActivity.songs.get(2).path);
        // Marks only the third song as a favourite, by its path in the fav_album table.
        new FavoritesDao.DbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("fav_album", null, row);
        assertEquals(View.GONE, open(1).findViewById(R.id.iv_favorite).getVisibility());
        assertEquals(View.VISIBLE, open(2).findViewById(R.id.iv_favorite).getVisibility());
    }

    @Test
    public void timesAndSeekBarScale() {
        TimeUtils timeUtils = new TimeUtils();
        // 65000 ms is 65 s, or 1 min 5 s; 3725000 ms is 1 h 2 min 5 s, which adds the hours field.
        assertEquals("01:05", timeUtils.formatTime(65000));
        assertEquals("01:02:05", timeUtils.formatTime(3725000));
        // 2500 of 10000 ms is 25 percent, and 25 percent of 10000 ms converts back to 2500 ms.
        assertEquals(25, timeUtils.getProgressPercentage(2500, 10000));
        assertEquals(2500, timeUtils.progressToTime(25, 10000));
    }
}
