/*
 * Banner listener for the creation screen. It shows the ad view when an ad loads and hides it when
 * loading fails; the close, open and leave callbacks are left empty.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.happybirthday.songmakerr.activity.CreationActivity;

public class CreationAdViewListener extends AdListener {

    public final View adView;

    public CreationAdViewListener(CreationActivity activity, View view) {
        adView = view;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // GONE collapses the banner's space so the list below it can use that space.
        adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {

    }
}
