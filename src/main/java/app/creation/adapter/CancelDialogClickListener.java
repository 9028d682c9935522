package app.creation.adapter;

import android.view.View;

/**
 * Closes the delete dialog without deleting.
 */
public class CancelDialogClickListener implements View.OnClickListener {

    //////////GLOBAL REFERENCES/////////////////////////
    public final DeleteDialogClickListener dialogHolder;
    /////////////////////////////END

    //////////CONSTRUCTOR/////////////////////////
    public CancelDialogClickListener(DeleteDialogClickListener dialogHolder) {
        this.dialogHolder = dialogHolder;
    }
    /////////////////////////////END

    @Override
    public void onClick(View v) {
        this.dialogHolder.holder.dialog.dismiss();

    }
}
