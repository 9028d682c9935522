/*
 * Deletes the file behind the row the delete dialog was opened for, drops that row from the
 * adapter and closes the dialog. The adapter and row index come from the DeleteDialogClickListener
 * passed in, whose dialog this listener dismisses.
 */
package app.creation.adapter;

import android.view.View;
import android.widget.Toast;

import java.io.File;

public class ConfirmDeleteClickListener implements View.OnClickListener {
    ///////////////////CONSTUCTOR//////////////////////////////////
    public ConfirmDeleteClickListener(DeleteDialogClickListener deleteDialogListener) {
        this.deleteDialogListener =deleteDialogListener;
    }
    ////////////////////////END

    //////////GLOBAL REFERENCES/////////////////////////
    public final DeleteDialogClickListener deleteDialogListener;
    /////////////////////////////END

    @Override
    public void onClick(View v) {

        // The path is looked up by the position captured when the dialog opened, so the adapter's
        // paths list must still hold that row.
        File file = new File(this.deleteDialogListener.adapter.paths.get(this.deleteDialogListener.position));
        if (file.exists()) {

            // The list is updated only when the file is really gone.
            if (file.delete()) {

                try{

                    // Both the path and the name at the same position are handed to remove before
                    // the view is refreshed.
                    this.deleteDialogListener.adapter.remove(this.deleteDialogListener.adapter.paths.get(this.deleteDialogListener.position));
                    this.deleteDialogListener.adapter.remove(this.deleteDialogListener.adapter.names.get(this.deleteDialogListener.position));
                    this.deleteDialogListener.adapter.notifyDataSetChanged();

                Toast.makeText(this.deleteDialogListener.adapter.context, "Deleted.", Toast.LENGTH_SHORT).show();
                }catch (Exception e){

                }
            }
        }
        // Runs whether or not the file existed or delete succeeded, so a failed deletion still
        // closes the dialog.
        this.deleteDialogListener.adapter.dialog.dismiss();
    }
}
