/*
 * Toggles playback on the player screen and swaps the button icon to match. While playing, it
 * shows the play icon and pauses; otherwise it shows the pause icon and starts. Exceptions, such
 * as the media player rejecting the call in its current state, are caught and only printed.
 */
package app.listeners;

import android.view.View;

import com.zalvalor.happybirthday.songmakerr.R;
import com.zalvalor.happybirthday.songmakerr.activity.PlayAudioActivity;

public class PlayPauseClickListener implements View.OnClickListener {

    public final PlayAudioActivity playAudioActivity;

    public PlayPauseClickListener(PlayAudioActivity activity) {
        playAudioActivity = activity;
    }

    @Override
    public void onClick(View v) {

        try {
            if (playAudioActivity.mediaPlayer.isPlaying()) {
                // The icon shows the action the next tap will take, not the current state.
                playAudioActivity.playPauseImage.setImageResource(R.drawable.ic_playblack);
                playAudioActivity.mediaPlayer.pause();
            } else {
                playAudioActivity.playPauseImage.setImageResource(R.drawable.ic_pauseblack);
                playAudioActivity.mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
