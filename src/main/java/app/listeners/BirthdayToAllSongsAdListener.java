/*
 * Runs when the interstitial shown on the birthday-song screen is dismissed. It releases the
 * application-wide interstitial, starts loading a new one, and only then opens the all-songs
 * screen, so the user sees the ad before the screen changes.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.happybirthday.songmakerr.activity.AllSongsActivity;
import com.zalvalor.happybirthday.songmakerr.activity.BirthdaysongActivity;
import com.zalvalor.happybirthday.songmakerr.share.MainApplication;

public class BirthdayToAllSongsAdListener extends AdListener {

    public final BirthdaysongActivity birthdaySongActivity;

    public BirthdayToAllSongsAdListener(BirthdaysongActivity activity) {
        birthdaySongActivity = activity;
    }

    @Override
    public void onAdClosed() {
        // This has to come before the field is set to null, because it dereferences that field,
        // and it stops the old ad from calling back here.
        MainApplication.getInstance().interstitialAd.setAdListener(null);
        MainApplication.getInstance().interstitialAd = null;
        MainApplication.getInstance().adRequest = null;
        MainApplication.getInstance().loadInterstitialAd();
        birthdaySongActivity.startActivity(new Intent(birthdaySongActivity, AllSongsActivity.class));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }
}
