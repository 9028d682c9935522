/*
 * Finishes the splash flow once the startup interstitial is closed. The shared ad and its request
 * are released and a new load is started. Then the home screen opens and the splash activity
 * finishes, so pressing back does not lead to it. SplashNavigator attaches this listener only when
 * an ad was shown.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.happybirthday.songmakerr.activity.HomeActivity;
import com.zalvalor.happybirthday.songmakerr.share.MainApplication;

public class HomeAfterAdListener extends AdListener {

    public final SplashNavigator splashNavigator;

    public HomeAfterAdListener(SplashNavigator splashNavigator) {
        this.splashNavigator = splashNavigator;
    }

    @Override
    public void onAdClosed() {
        MainApplication.getInstance().interstitialAd.setAdListener(null);
        MainApplication.getInstance().interstitialAd = null;
        MainApplication.getInstance().adRequest = null;
        MainApplication.getInstance().loadInterstitialAd();
        // The activity is reached through the navigator that registered this listener.
        Intent i = new Intent(splashNavigator.splashActivity, HomeActivity.class);
        splashNavigator.splashActivity.startActivity(i);
        splashNavigator.splashActivity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }
}
