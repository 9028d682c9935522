/*
 * Opens the delete confirmation dialog for one row of MyCreationAdapter. The new Dialog is stored
 * in the adapter's dialog field, which CancelDialogClickListener and ConfirmDeleteClickListener
 * read to dismiss it. Both receive this listener to learn the adapter and the row position. The
 * dialog is shown first and resized afterwards, because the new size is built from the attributes
 * of the shown window.
 */
package app.creation.adapter;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalvalor.happybirthday.songmakerr.R;

public class DeleteDialogClickListener implements View.OnClickListener   {

    //////////GLOBAL REFERENCES/////////////////////////
    public final MyCreationAdapter adapter;
    /**
     * Row index into the adapter's lists, fixed when this listener is attached.
     */
    public final int position;
    /////////////////////////////END

    /////////COSTRUCTOR/////////////////////////
    public DeleteDialogClickListener(MyCreationAdapter adapter,int position){
        this.adapter= adapter;
        this.position = position;
    }
    /////////////////////////////END

    @Override
    public void onClick(View v) {
        // Each click builds a new dialog and replaces the one held by the adapter.
        this.adapter.dialog = new Dialog(this.adapter.context);
        this.adapter.dialog.setContentView(R.layout.delete_dialog);
        // A transparent window background lets only the layout's own drawing show.
        this.adapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The real size is set after show below.
        this.adapter.dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.adapter.dialog.findViewById(R.id.txt_cancel).setOnClickListener(new CancelDialogClickListener(this));
        this.adapter.dialog.findViewById(R.id.txt_ok).setOnClickListener(new ConfirmDeleteClickListener(this));
        this.adapter.dialog.show();
        WindowManager.LayoutParams dialog_layout_params = new WindowManager.LayoutParams();
        Window window = this.adapter.dialog.getWindow();
        // Starting from the current attributes means only width and height change.
        dialog_layout_params.copyFrom(window.getAttributes());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.adapter.context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // Seven eighths of screen width, e.g. 1080 px gives 945 px.
        dialog_layout_params.width = width - (width / 8);
        // Height follows the content while the width is fixed.
        dialog_layout_params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(dialog_layout_params);
    }
}
