/*
 * Confirm button of the home screen's exit dialog. It closes the dialog, runs the activity's
 * default back handling through a static helper, and then finishes the home screen.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.zalvalor.happybirthday.songmakerr.activity.HomeActivity;

public class HomeExitConfirmListener implements View.OnClickListener {


    public final HomeActivity homeActivity;
    public final Dialog dialog;

    public HomeExitConfirmListener(HomeActivity homeActivity, Dialog dialog) {
        this.homeActivity = homeActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is cancelled first so its window is not left attached to an activity that is
        // finishing.
        dialog.cancel();
        HomeActivity.callSuperOnBackPressed(homeActivity);
        homeActivity.finish();
    }
}
