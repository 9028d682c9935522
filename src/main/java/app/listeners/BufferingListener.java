/*
 * Copies the media player's buffering progress onto the player screen's seek bar as its secondary,
 * lighter progress.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.zalvalor.happybirthday.songmakerr.activity.PlayAudioActivity;

public class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    public final PlayAudioActivity playerActivity;

    public BufferingListener(PlayAudioActivity activity) {
        playerActivity = activity;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // The value is a percentage of the stream that has buffered, not a playback position in
        // milliseconds.
        playerActivity.seekBar.setSecondaryProgress(percent);
    }
}
