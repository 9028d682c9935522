/*
 * Sends a tap on the creation screen's back control through onBackPressed, so it acts just like
 * the system back key, including any override of that method.
 */
package app.listeners;

import android.view.View;

import com.zalvalor.happybirthday.songmakerr.activity.CreationActivity;

public class CreationBackClickListener implements View.OnClickListener {

    public final CreationActivity creationActivity;

    public CreationBackClickListener(CreationActivity activity) {
        creationActivity = activity;
    }

    @Override
    public void onClick(View v) {
        creationActivity.onBackPressed();
    }
}
