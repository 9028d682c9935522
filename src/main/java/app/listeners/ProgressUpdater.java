/*
 * Refreshes the player screen's elapsed time, total time and seek bar from PlayAudioActivity's
 * mediaPlayer. It writes the results back into the activity's totalDuration and currentDuration
 * fields. Each run posts itself again on the activity's handler, so updates continue until that
 * callback is removed.
 */
package app.listeners;

import com.zalvalor.happybirthday.songmakerr.activity.PlayAudioActivity;

public class ProgressUpdater implements Runnable {

    //////////GLOBAL REFERENCES/////////////////////////
    public final PlayAudioActivity activity;
    /////////////////////////////END
    public ProgressUpdater(PlayAudioActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.totalDuration = this.activity.mediaPlayer.getDuration();
        this.activity.currentDuration = this.activity.mediaPlayer.getCurrentPosition();
        this.activity.currentTimeView.setText(this.activity.timeUtils.formatTime(this.activity.currentDuration));
        this.activity.totalTimeView.setText(this.activity.timeUtils.formatTime(this.activity.totalDuration));
        // Progress is a percentage computed by timeUtils from the current and total times.
        this.activity.seekBar.setProgress(this.activity.timeUtils.getProgressPercentage(this.activity.currentDuration, this.activity.totalDuration));
        // Reposting every 100 ms is what keeps the loop alive; removing this callback from the
        // handler stops it.
        this.activity.handler.postDelayed(this, 100);
    }
}
