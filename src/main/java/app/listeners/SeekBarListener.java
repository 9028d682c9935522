/*
 * Lets the user drag the player's seek bar without the periodic progress update fighting the drag.
 * Updates stop when a touch starts; on release the player seeks to the chosen point and updates
 * restart through PlayAudioActivity.updateProgressBar.
 */
package app.listeners;

import android.widget.SeekBar;

import com.zalvalor.happybirthday.songmakerr.activity.PlayAudioActivity;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    //////////GLOBAL REFERENCES/////////////////////////
    public final PlayAudioActivity activity;
    /////////////////////////////END
    public SeekBarListener(PlayAudioActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        try {
            // Removes the handler callback held in progressRunnable so the bar is not moved under
            // the user's finger.
            this.activity.handler.removeCallbacks(this.activity.progressRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            // Removed again before restarting, so updateProgressBar does not end up with two
            // pending callbacks.
            this.activity.handler.removeCallbacks(this.activity.progressRunnable);
            // timeUtils converts the bar's progress, together with the track duration, into a seek
            // position.
            this.activity.mediaPlayer.seekTo(this.activity.timeUtils.progressToTime(seekBar.getProgress(), this.activity.mediaPlayer.getDuration()));
            this.activity.updateProgressBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
