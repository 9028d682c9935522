/*
 * Runnable that leaves the splash screen. If the shared interstitial is not shown, it opens the
 * home screen and finishes splash at once. Otherwise it attaches HomeAfterAdListener so the same
 * navigation happens when the ad is closed.
 */
package app.listeners;

import android.content.Intent;

import com.zalvalor.happybirthday.songmakerr.activity.HomeActivity;
import com.zalvalor.happybirthday.songmakerr.activity.SplashActivity;
import com.zalvalor.happybirthday.songmakerr.share.MainApplication;

public class SplashNavigator implements Runnable {

    public final SplashActivity splashActivity;

    public SplashNavigator(SplashActivity activity) {
        splashActivity = activity;
    }

    @Override
    public void run() {
        if (!MainApplication.getInstance().showInterstitialAd()) {
            Intent i = new Intent(splashActivity, HomeActivity.class);
            splashActivity.startActivity(i);
            // Finishing removes splash from the back stack, so back from the home screen does not
            // return to it.
            splashActivity.finish();
        } else {
            // The ad is showing; go on to the home screen once it is closed
            MainApplication.getInstance().interstitialAd.setAdListener(new HomeAfterAdListener(this));
        }
    }
}
