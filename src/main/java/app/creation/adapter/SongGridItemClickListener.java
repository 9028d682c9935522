package app.creation.adapter;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.model.SongEntry;
import app.util.StringBuilderHelper;

/**
 * Builds a SongEntry from the clicked grid file's metadata and hands it to the grid adapter.
 */
public class SongGridItemClickListener implements View.OnClickListener{

    //////////GLOBAL REFERENCES/////////////////////////
    public final SongGridAdapter adapter;
    public final int position;
    public final File file;
    /////////////////////////////END

    ///////////////////CONSTRUCTOR////////////////////////////////
    public SongGridItemClickListener(SongGridAdapter adapter,int position, File file) {
        this.adapter = adapter;
        this.position = position;
        this.file = file;
    }
    //////////////////////////////END

    @Override
    public void onClick(View v) {
        try {
            Log.e("TAG", StringBuilderHelper.create("item clicked ... : ").append(this.adapter.songs.get(this.position)).toString());
            Log.e("TAG", "here...");
            if (this.file.exists()) {
                Log.e("TAG", "adpt exists" + this.file);
            } else {
                Log.e("TAG", "adpt not exists" + this.file);
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(this.adapter.activity, Uri.fromFile(this.file));
            SongEntry songEntry = new SongEntry();
            songEntry.type = "abc";
            // The URI uses the stored entry path while path, title and size come from the file.
            songEntry.uri = Uri.fromFile(new File(this.adapter.songs.get(this.position).path));
            songEntry.path = this.file.getPath();
            songEntry.title = this.file.getName();
            songEntry.favorite = false;
            songEntry.size = this.adapter.formatFileSize(this.file.length());
            // A missing duration fails parsing; the catch swallows it so no player opens.
            long timeInMilliseconds = Long.parseLong(retriever.extractMetadata(9));
            // Seconds past the last full minute, e.g. 65000 ms gives 5.
            long outputSeconds = TimeUnit.MILLISECONDS.toSeconds(timeInMilliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds));
            long outputMinutes = TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeInMilliseconds));
            long outputHours = TimeUnit.MILLISECONDS.toHours(timeInMilliseconds);
            if (outputHours <= 0) {
                songEntry.duration = String.format("%02d:%02d", new Object[]{Long.valueOf(outputMinutes), Long.valueOf(outputSeconds)});
            } else {
                // Seconds use %2d here, space padded, unlike the minutes field.
                songEntry.duration = String.format("%02d:%02d:%2d", new Object[]{Long.valueOf(outputHours), Long.valueOf(outputMinutes), Long.valueOf(outputSeconds)});
            }
            songEntry.date = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss a").format(new Date(this.file.lastModified()));
            // Runs before release, so a failure in playSong leaves the retriever unreleased.
            this.adapter.playSong(this.position, songEntry);
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
