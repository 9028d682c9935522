/*
 * Builds a SongEntry from the file of a clicked list row and hands it to SongListAdapter.playSong.
 * Metadata supplies the duration, the adapter formats the size, and the file's last-modified time
 * gives the date. Any exception inside the try shows a "could not be opened" toast instead of
 * starting playback. The retriever is released in finally.
 */
package app.creation.adapter;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.model.SongEntry;

public class SongItemClickListener implements View.OnClickListener {

    //////////GLOBAL REFERENCES/////////////////////////
    public final SongListAdapter adapter;
    public final int position;
    public final File file;
    /////////////////////////////END

    ///////////////////CONTRUSTORS////////////////////////////////
    public SongItemClickListener(SongListAdapter adapter,int position, File file) {
        this.adapter = adapter;
        this.position = position;
        this.file = file;
    }
    //////////////////////////////END

    @Override
    public void onClick(View v) {
        // These lines run before the try, so an exception from songs.get here is not caught by the
        // handler below.
        Log.e("TAG", "item clicked ... : " + this.adapter.songs.get(this.position));
        Log.e("TAG", "here...");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (this.file.exists()) {
                Log.e("TAG", "adpt exists" + this.file);
            } else {
                Log.e("TAG", "adpt not exists" + this.file);
            }
            // Throws for a file the retriever cannot read, which sends control to the catch and
            // its toast.
            retriever.setDataSource(this.adapter.activity, Uri.fromFile(this.file));
            SongEntry songEntry = new SongEntry();
            songEntry.type = "abc";
            // Uses the adapter's list entry for the uri, while the other fields come from file.
            // Both refer to the path set in onBindViewHolder.
            songEntry.uri = Uri.fromFile(new File(this.adapter.songs.get(this.position).path));
            songEntry.path = this.file.getPath();
            songEntry.title = this.file.getName();
            songEntry.favorite = false;
            songEntry.size = this.adapter.formatFileSize(this.file.length());
            // A file without duration metadata opens as lasting 00:00.
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long timeInMilliseconds = durationStr == null ? 0 : Long.parseLong(durationStr);
            // The remainders split the milliseconds into clock parts. For example, 65000 ms is 1
            // minute and 5 seconds, formatted below as "01:05".
            long outputSeconds = TimeUnit.MILLISECONDS.toSeconds(timeInMilliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds));
            long outputMinutes = TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeInMilliseconds));
            long outputHours = TimeUnit.MILLISECONDS.toHours(timeInMilliseconds);
            if (outputHours <= 0) {
                songEntry.duration = String.format("%02d:%02d", outputMinutes, outputSeconds);
            } else {
                // With hours present, 3725000 ms gives 01:02:05.
                songEntry.duration = String.format("%02d:%02d:%02d", outputHours, outputMinutes, outputSeconds);
            }
            // The modification time is shown as year/month/day with a 12-hour clock and AM/PM.
            songEntry.date = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss a").format(new Date(this.file.lastModified()));
            this.adapter.playSong(this.position, songEntry);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.adapter.activity, "Song could not be opened.", Toast.LENGTH_SHORT).show();
        } finally {
            try {
                // Kept in its own try because release can throw IOException.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
