/*
 * Ties the visibility of the instrumental screen's ad container to the ad's load result: shown
 * once an ad loads and hidden when loading fails. Closing, opening or leaving the app through the
 * ad changes nothing.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.happybirthday.songmakerr.activity.InstrumentalSongsActivity;

public class InstrumentalAdListener extends AdListener {

    //////////GLOBAL REFERENCES/////////////////////////
    public final View adContainer;
    /////////////////////////////END

    //////////CONSTRUCTOR/////////////////////////
    public InstrumentalAdListener(InstrumentalSongsActivity activity,View adContainer) {
        this.adContainer = adContainer;
    }
    //////////////////////////////END

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // GONE rather than INVISIBLE, so the empty container takes up no layout space.
        this.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
        this.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
    }

}
