/*
 * Shows songs from a list of SongEntry records, with each row titled from its file name. A click
 * hands the row's file to SongGridItemClickListener, which reads its metadata and calls playSong.
 * playSong keeps the chosen song in public fields and opens PlayAudioActivity, either at once or
 * through PlayListener.onAdClosed, which reads those same fields. formatFileSize is shared with
 * the click listener to label file sizes.
 */
package app.creation.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvalor.happybirthday.songmakerr.R;
import com.zalvalor.happybirthday.songmakerr.activity.PlayAudioActivity;
import com.zalvalor.happybirthday.songmakerr.share.MainApplication;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

import app.model.SongEntry;

public class SongGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //////////GLOBAL REFERENCES/////////////////////////
    public ArrayList<SongEntry> songs = new ArrayList<>();
    public Activity activity;
    /**
     * Holds the song chosen last by playSong. PlayListener reads these fields after the ad closes,
     * so a second click before then overwrites them.
     */
    public String songPath, songTitle, songDuration, songSize, songDate, songType;
    public Boolean isFavorite;

    /////////////////////////////END

    ///////////////////CONTRUSTORS////////////////////////////////
    public SongGridAdapter(Activity activity, ArrayList<SongEntry> songs) {
        this.songs = songs;
        this.activity =activity;
    }
    //////////////////////////////END

    /***GET TOTAL ITEM OF LIST**/
    @Override
    public int getItemCount() {
        return songs.size();
    }
    //////////////////////////////END

    /////////////////OPEN THE PLAYER, SHOWING AN INTERSTITIAL FIRST ON ABOUT ONE CLICK IN THREE//////////////////
    public void playSong(int position, SongEntry entry) {
        this.songTitle = entry.title;
        this.songSize = entry.size;
        this.songDuration = entry.duration;
        this.songDate = entry.date;
        this.songPath = entry.path;
        this.isFavorite = entry.favorite;
        this.songType = entry.type;
        // Only a 0 from nextInt(3) tries an ad; 1 and 2 skip straight to the launch at the end.
        if (new Random().nextInt(3) == 0) {
            // When showInterstitialAd returns true, the launch waits for PlayListener. When it
            // returns false, the player opens at once below.
            if (MainApplication.getInstance().showInterstitialAd()) {
                MainApplication.getInstance().interstitialAd.setAdListener(new PlayListener(this, position));
                return;
            }
            // Same launch as the final one, used when an ad was due but none was shown.
            this.activity.startActivity(new Intent(this.activity, PlayAudioActivity.class).putExtra("song_Title", this.songTitle).putExtra("song_size", this.songSize).putExtra("song_Duration", this.songDuration).putExtra("song_Date", this.songDate).putExtra("song_Path", this.songPath).putExtra("isFavorite", this.isFavorite).putExtra("type", this.songType).putExtra("default", "true").putExtra("position", position).putExtra("key", "1"));
            return;
        }
        this.activity.startActivity(new Intent(this.activity, PlayAudioActivity.class).putExtra("song_Title", this.songTitle).putExtra("song_size", this.songSize).putExtra("song_Duration", this.songDuration).putExtra("song_Date", this.songDate).putExtra("song_Path", this.songPath).putExtra("isFavorite", this.isFavorite).putExtra("type", this.songType).putExtra("default", "true").putExtra("position", position).putExtra("key", "1"));
    }

    /***CREATE VIEW HOLDER**/
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder asks MainApplication to load an interstitial, so one may be available by
        // the time a row is clicked.
        MainApplication.getInstance().loadInterstitialAd();
        return new SongGridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hindi_song_row, parent, false));
    }

    /***BASSDING ITEM ON LIST**/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongGridViewHolder songHolder = (SongGridViewHolder) holder;
        File file = new File(this.songs.get(position).path);
        String songName = file.getName();
        songName = songName.replaceAll("_", " ");
        // Underscores become spaces and the first letter is upper-cased, e.g. "happy_birthday.mp3"
        // shows as "Happy birthday.mp3". An empty file name makes substring throw.
        songName = songName.substring(0, 1).toUpperCase() + songName.substring(1);
        songHolder.titleView.setText(songName);
        Log.e("TAG", "here : " + String.valueOf(songs.get(position)));
        // Position and file are captured at bind time, and the click uses those values.
        songHolder.rowLayout.setOnClickListener(new SongGridItemClickListener(this, position, file));
    }

    /***CALCULATE FILE SIZE**/
    public String formatFileSize(long size) {
        // Zero and negative sizes return early, since the logarithm below is undefined for them.
        if (size <= 0) {
            return "0 B";
        }
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups is the whole power of 1024 that fits in size. For example, 1536 gives a log
        // ratio of about 1.06, truncated to 1, so 1536 / 1024 = 1.5 and the result is "1.5 KB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024.0d));
        // The pattern keeps at most one decimal and groups thousands. For example, 1048575 bytes
        // has digitGroups 1, and 1023.999 rounds to "1,024 KB".
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0d, digitGroups)) + " " + units[digitGroups];
    }

    /***SETUP HOLDER**/
    public class SongGridViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the row's click target and title view, looked up once per inflated row.
         */
        public LinearLayout rowLayout;
        public TextView titleView;

        public SongGridViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_name);
            this.rowLayout = itemView.findViewById(R.id.ll_video_status_row);
        }
    }
}
