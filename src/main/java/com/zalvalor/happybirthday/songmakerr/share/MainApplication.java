package com.zalvalor.happybirthday.songmakerr.share;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zalvalor.happybirthday.songmakerr.R;

/**
 * Holds the app's one interstitial; the screens show it and its listeners recycle it.
 */
public class MainApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null only before the application is created.
     */
    public static MainApplication instance;
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        loadInterstitialAd();
    }

    public void loadInterstitialAd() {
        // While interstitialAd is set this does nothing, so a fresh ad needs the field cleared
        // first.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
            adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Shows the interstitial when one has loaded and says true; else asks for one and says false.
     */
    public boolean showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            return true;
        }
        // No ad has loaded yet: ask for one, a no-op while an ad object exists, and report false.
        loadInterstitialAd();
        return false;
    }

    /**
     * Callers leave navigation to the ad's listener when this is true, so the ad is shown here.
     */
    public boolean isAdLoaded() {
        return showInterstitialAd();
    }
}
