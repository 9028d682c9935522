/*
 * Handles the close of the interstitial for SongGridAdapter. When it closes, the app-wide ad is
 * reset and reloaded, and PlayAudioActivity opens with the song fields the grid adapter stored in
 * playSong.
 */
package app.creation.adapter;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.happybirthday.songmakerr.activity.PlayAudioActivity;
import com.zalvalor.happybirthday.songmakerr.share.MainApplication;

public class PlayListener extends AdListener {

    //////////GLOBAL REFERENCES/////////////////////////
    public final SongGridAdapter adapter;
    public final int position;
    /////////////////////////////END
    public PlayListener(SongGridAdapter songGridAdapter, int position) {
        this.adapter = songGridAdapter;
        this.position = position;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClosed() {
        // The listener is removed before the ad reference is dropped, so the closed ad stops
        // calling back into this object.
        MainApplication.getInstance().interstitialAd.setAdListener(null);
        MainApplication.getInstance().interstitialAd = null;
        MainApplication.getInstance().adRequest = null;
        MainApplication.getInstance().loadInterstitialAd();
        // Key "1" matches the grid adapter's direct launches, and position is the grid row that
        // was clicked.
        this.adapter.activity.startActivity(new Intent(this.adapter.activity, PlayAudioActivity.class).putExtra("song_Title", this.adapter.songTitle).putExtra("song_size", this.adapter.songSize).putExtra("song_Duration", this.adapter.songDuration).putExtra("song_Date", this.adapter.songDate).putExtra("song_Path", this.adapter.songPath).putExtra("isFavorite", this.adapter.isFavorite).putExtra("type", this.adapter.songType).putExtra("default", "true").putExtra("position", this.position).putExtra("key", "1"));
    }
}
