/*
 * Opens the player screen for one row of the creations list, reading that row's file path and
 * display name from the adapter's parallel lists.
 */
package app.creation.adapter;

import android.content.Intent;
import android.view.View;

import com.zalvalor.happybirthday.songmakerr.view.PlayerView;

/**
 * Plays the tapped creation, opened as DownloadSongTask opens a new one.
 */
public class CreationItemClickListener implements View.OnClickListener {

    //////////GLOBAL REFERENCES/////////////////////////
    public final MyCreationAdapter adapter;
    /**
     * Adapter index captured when the row was bound; onClick reads both lists at it, so it must
     * still be in range when the row is tapped.
     */
    public final int position;
    /////////////////////////////END

    public CreationItemClickListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.context.startActivity(new Intent(this.adapter.context, PlayerView.class)
                .putExtra("RECORD_URL", this.adapter.paths.get(this.position))
                .putExtra("title", this.adapter.names.get(this.position)));
    }
}
