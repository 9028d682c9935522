/*
 * Backs the creations list with two parallel lists, one of absolute file paths and one of file
 * names, where index i in each describes the same file. Each bound row gets a fresh play listener
 * and a fresh delete listener, each carrying the row's position. The delete flow keeps its open
 * dialog in the shared dialog field so the dialog's buttons can dismiss it.
 */
package app.creation.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvalor.happybirthday.songmakerr.R;

import java.util.ArrayList;

/**
 * The made songs: a tap plays one, its delete control asks first.
 */
public class MyCreationAdapter extends RecyclerView.Adapter<MyCreationAdapter.CreationViewHolder> {

    //////////GLOBAL REFERENCES/////////////////////////
    public final Activity context;
    /**
     * getItemCount reads this list's size, so names must hold as many entries or binding a row
     * fails.
     */
    public final ArrayList<String> paths;
    public final ArrayList<String> names;
    /**
     * The open delete dialog, dismissed by its cancel and confirm listeners.
     */
    public Dialog dialog;
    /////////////////////////////END

    public MyCreationAdapter(Activity context, ArrayList<String> paths, ArrayList<String> names) {
        this.context = context;
        this.paths = paths;
        this.names = names;
    }

    /**
     * Takes the item, a path or a name, out of the list that holds it.
     */
    public void remove(String item) {
        // ArrayList.remove(Object) drops only the first equal string and does nothing when none
        // matches, so a path leaves paths and a name leaves names while the other call finds no
        // match.
        this.paths.remove(item);
        this.names.remove(item);
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches row views itself.
        return new CreationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_creation_row, parent, false));
    }

    @Override
    public void onBindViewHolder(CreationViewHolder holder, int position) {
        holder.nameView.setText(this.names.get(position));
        holder.nameView.setOnClickListener(new CreationItemClickListener(this, position));
        holder.deleteView.setOnClickListener(new DeleteDialogClickListener(this, position));
    }

    public class CreationViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView deleteView;

        public CreationViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.deleteView = itemView.findViewById(R.id.iv_delete);
        }
    }
}
