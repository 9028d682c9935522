/*
 * Waits for the app-wide interstitial ad to close and then opens PlayAudioActivity for a song
 * picked in SongListAdapter. SongListAdapter.playSong fills the adapter's song fields and
 * registers this listener when an ad is shown. Those fields must therefore still hold that song
 * when the ad closes.
 */
package app.creation.adapter;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.happybirthday.songmakerr.activity.PlayAudioActivity;
import com.zalvalor.happybirthday.songmakerr.share.MainApplication;

public class InterstitialPlayListener extends AdListener {

    //////////GLOBAL REFERENCES/////////////////////////
    public final SongListAdapter adapter;
    public final int position;
    /////////////////////////////END

    //////////CONSTRUCTOR/////////////////////////
    public InterstitialPlayListener(SongListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onAdLoaded() {
    }

    /**
     * A failed load starts nothing; only onAdClosed opens the player.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClosed() {
        // The used ad is detached and cleared, and a new one is requested so that a later click
        // can show it.
        MainApplication.getInstance().interstitialAd.setAdListener(null);
        MainApplication.getInstance().interstitialAd = null;
        MainApplication.getInstance().adRequest = null;
        MainApplication.getInstance().loadInterstitialAd();
        // Extras are read from the adapter's fields, not from this listener. Key "0" matches what
        // SongListAdapter passes when it opens the player directly.
        adapter.activity.startActivity(new Intent(this.adapter.activity, PlayAudioActivity.class)
                .putExtra("song_Title", adapter.songTitle)
                .putExtra("song_size", adapter.songSize)
                .putExtra("song_Duration", adapter.songDuration)
                .putExtra("song_Date", adapter.songDate)
                .putExtra("song_Path", adapter.songPath)
                .putExtra("isFavorite", adapter.isFavorite)
                .putExtra("type", adapter.songType)
                .putExtra("default", "true")
                .putExtra("position", this.position).putExtra("key", "0"));
    }
    //////////END//////////////////////////////
}
