/*
 * Cancels the given dialog when the view is tapped. Cancelling also runs the dialog's cancel
 * listener, if one is set, and then dismisses it.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.zalvalor.happybirthday.songmakerr.activity.HomeActivity;

public class DialogCancelClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCancelClickListener(HomeActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
