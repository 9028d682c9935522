/*
 * Makes a click on a player-screen control behave like a back press by calling
 * PlayAudioActivity.onBackPressed, so the activity's own back handling runs.
 */
package app.listeners;

import android.view.View;

import com.zalvalor.happybirthday.songmakerr.activity.PlayAudioActivity;

public class BackClickListener implements View.OnClickListener {

    //////////GLOBAL REFERENCES/////////////////////////
    public final PlayAudioActivity activity;
    /////////////////////////////END

    public BackClickListener(PlayAudioActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
