/*
 * Closes the delete confirmation dialog without deleting anything. It reaches the dialog through
 * the DeleteDialogClickListener that created it and stored it on the adapter.
 */
package app.creation.adapter;

import android.view.View;

public class CancelDialogClickListener implements View.OnClickListener {

    //////////GLOBAL REFERENCES/////////////////////////
    public final DeleteDialogClickListener deleteDialogListener;
    /////////////////////////////END

    //////////CONSTRUCTOR/////////////////////////
    public CancelDialogClickListener(DeleteDialogClickListener deleteDialogListener) {
        this.deleteDialogListener = deleteDialogListener;
    }
    /////////////////////////////END

    @Override
    public void onClick(View v) {
        // Only dismisses, so the adapter's lists and the file stay as they were.
        this.deleteDialogListener.adapter.dialog.dismiss();

    }
}
