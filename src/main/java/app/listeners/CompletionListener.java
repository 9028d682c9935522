/*
 * When playback reaches the end, this puts the play icon back on the player screen's button. The
 * next tap then finds isPlaying false, so the play/pause handler calls start again.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.zalvalor.happybirthday.songmakerr.R;
import com.zalvalor.happybirthday.songmakerr.activity.PlayAudioActivity;

public class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final PlayAudioActivity playAudioActivity;

    public CompletionListener(PlayAudioActivity activity) {
        playAudioActivity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playAudioActivity.playPauseImage.setImageResource(R.drawable.ic_playblack);
    }
}
