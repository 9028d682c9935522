/*
 * Runs after the interstitial that the home screen showed is closed. It releases the shared ad,
 * requests a new one for the next transition, and then opens the birthday-song screen; the home
 * screen stays on the back stack.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.happybirthday.songmakerr.activity.BirthdaysongActivity;
import com.zalvalor.happybirthday.songmakerr.activity.HomeActivity;
import com.zalvalor.happybirthday.songmakerr.share.MainApplication;

public class HomeToBirthdayAdListener extends AdListener {

    public final HomeActivity homeActivity;

    public HomeToBirthdayAdListener(HomeActivity activity) {
        homeActivity = activity;
    }

    @Override
    public void onAdClosed() {
        // The listener has to be detached before the next line sets the field to null, or this
        // call would dereference null.
        MainApplication.getInstance().interstitialAd.setAdListener(null);
        MainApplication.getInstance().interstitialAd = null;
        MainApplication.getInstance().adRequest = null;
        MainApplication.getInstance().loadInterstitialAd();
        homeActivity.startActivity(new Intent(homeActivity, BirthdaysongActivity.class));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }
}
