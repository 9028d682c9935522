package app.creation.adapter;

import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Deletes the chosen file and removes it from the creation list.
 */
public class ConfirmDeleteClickListener implements View.OnClickListener {
    ///////////////////CONSTUCTOR//////////////////////////////////
    public ConfirmDeleteClickListener(DeleteDialogClickListener dialogHolder) {
        this.dialogHolder =dialogHolder;
    }
    ////////////////////////END

    //////////GLOBAL REFERENCES/////////////////////////
    public final DeleteDialogClickListener dialogHolder;
    /////////////////////////////END

    @Override
    public void onClick(View v) {

        File delete_obj_path = new File(this.dialogHolder.holder.paths.get(this.dialogHolder.position));
        if (delete_obj_path.exists()) {

            // The list is updated only when the file is really gone.
            if (delete_obj_path.delete()) {

                try{

                    // Path is removed first; both lookups use the same position, so removing by index
                    // would shift the name.
                    this.dialogHolder.holder.remove(this.dialogHolder.holder.paths.get(this.dialogHolder.position));
                    this.dialogHolder.holder.remove(this.dialogHolder.holder.names.get(this.dialogHolder.position));
                    this.dialogHolder.holder.notifyDataSetChanged();

                Toast.makeText(this.dialogHolder.holder.context, "Deleted.", Toast.LENGTH_SHORT).show();
                }catch (Exception e){

                }
            }
        }
        // Dismisses in every case, even when the file was already gone.
        this.dialogHolder.holder.dialog.dismiss();
    }
}
