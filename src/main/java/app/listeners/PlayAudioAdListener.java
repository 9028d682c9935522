/*
 * Shows the player screen's ad container when an ad loads and hides it when loading fails. The
 * other ad callbacks are left empty, so the container keeps whatever state those two set.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.happybirthday.songmakerr.activity.PlayAudioActivity;

public class PlayAudioAdListener extends AdListener {

    //////////GLOBAL REFERENCES/////////////////////////
    public final View adContainer;
    /////////////////////////////END

    //////////CONSTRUCTOR/////////////////////////
    public PlayAudioAdListener(PlayAudioActivity activity,View adContainer) {
        this.adContainer = adContainer;
    }
    //////////////////////////////END

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // GONE removes the container from the layout, so no blank gap is left.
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
