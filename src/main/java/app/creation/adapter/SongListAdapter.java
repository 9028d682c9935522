/*
 * Lists songs from SongEntry records, titling each row from its file name. Clicking a row passes
 * its file to SongItemClickListener, which reads the metadata and calls playSong. playSong stores
 * the song in public fields, then opens PlayAudioActivity directly or leaves the launch to
 * InterstitialPlayListener.onAdClosed, which reads the same fields. formatFileSize is also used by
 * the click listener.
 */
package app.creation.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvalor.happybirthday.songmakerr.R;
import com.zalvalor.happybirthday.songmakerr.activity.PlayAudioActivity;
import com.zalvalor.happybirthday.songmakerr.share.MainApplication;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

import app.model.SongEntry;

public class SongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //////////GLOBAL REFERENCES/////////////////////////
    public Activity activity;
    public ArrayList<SongEntry> songs = new ArrayList<>();
    /**
     * Tag used by the Log calls in playSong.
     */
    public String logTag = "TAG";
    /**
     * Last song passed to playSong. InterstitialPlayListener reads these fields when the ad
     * closes, so they must not change in between.
     */
    public String songPath, songTitle, songDuration, songSize, songDate, songType;
    public Boolean isFavorite;

    /////////////////////////////END

    ///////////////////CONTRUSTORS////////////////////////////////
    public SongListAdapter(Activity activity, ArrayList<SongEntry> songs) {
        this.songs = songs;
        this.activity =activity;
    }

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
        // Drawn from 0, 1 or 2; only 0 tries to show an ad.
        int random = new Random().nextInt(3);
        Log.e(this.logTag, "onClick: allsongadapter---random--" + random);
        if (random == 0) {
            // A true result defers the launch to InterstitialPlayListener. A false result falls
            // through to an immediate launch.
            if (MainApplication.getInstance().showInterstitialAd()) {
                Log.e(this.logTag, "allsongadapter---interstial--else--");
                MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialPlayListener(this,position));
                return;
            }
            Log.e(this.logTag, "allsongadapter---interstial--if--");
            // Key "0" is used on every path from this adapter, while the grid adapter sends "1".
            this.activity.startActivity(new Intent(this.activity, PlayAudioActivity.class).putExtra("song_Title", this.songTitle).putExtra("song_size", this.songSize).putExtra("song_Duration", this.songDuration).putExtra("song_Date", this.songDate).putExtra("song_Path", this.songPath).putExtra("isFavorite", this.isFavorite).putExtra("type", this.songType).putExtra("default", "true").putExtra("position", position).putExtra("key", "0"));
            return;
        }
        this.activity.startActivity(new Intent(this.activity, PlayAudioActivity.class).putExtra("song_Title", this.songTitle).putExtra("song_size", this.songSize).putExtra("song_Duration", this.songDuration).putExtra("song_Date", this.songDate).putExtra("song_Path", this.songPath).putExtra("isFavorite", this.isFavorite).putExtra("type", this.songType).putExtra("default", "true").putExtra("position", position).putExtra("key", "0"));
    }

    /***CREATE VIEW HOLDER**/
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Asks MainApplication to load an interstitial each time a holder is created.
        MainApplication.getInstance().loadInterstitialAd();
        return new SongViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hindi_song_row, parent, false));
    }

    /***BASSDING ITEM ON LIST**/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongViewHolder songHolder = (SongViewHolder)holder;
        File file = new File(this.songs.get(position).path);
        String songName = file.getName();
        songName = songName.replaceAll("_", " ");
        // Underscores turn into spaces and the first character is capitalised, e.g. "song_one.mp3"
        // becomes "Song one.mp3". A name with no characters makes substring throw.
        songName = songName.substring(0, 1).toUpperCase() + songName.substring(1);
        songHolder.titleView.setText(songName);
        Log.e("TAG", "here : " + songs.get(position));
        // The listener captures this position and file, and uses them when the row is clicked.
        songHolder.rowLayout.setOnClickListener(new SongItemClickListener(this,position,file));
    }

    /***CALCULATE FILE SIZE**/
    public String formatFileSize(long size) {
        // Anything up to 0 is reported as "0 B", since log10 cannot take it.
        if (size <= 0) {
            return "0 B";
        }
        String[] units=new String[]{"B", "KB", "MB", "GB", "TB"};
        // Counts whole powers of 1024. For example, 3145728 bytes gives a ratio of about 2.16, so
        // digitGroups is 2 and the result is "3 MB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024.0d));
        // "#,##0.#" drops a trailing ".0" and keeps at most one decimal, e.g. 1.25 KB shows as
        // "1.2 KB".
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0d, digitGroups)) + " " + units[digitGroups];
    }

    /***SETUP HOLDER**/
    public class SongViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row title and clickable row layout, found once when the row is inflated.
         */
        public TextView titleView;
        public LinearLayout rowLayout;
        public SongViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_name);
            this.rowLayout = itemView.findViewById(R.id.ll_video_status_row);
        }
    }
}
