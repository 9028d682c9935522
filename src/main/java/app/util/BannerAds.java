/*
 * Builds a standard-size banner ad view from the banner unit id in resources, appends it to the
 * given container and starts loading it; the caller's listener reacts to the load result.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalvalor.happybirthday.songmakerr.R;

/**
 * Puts a banner into a screen's layoutViewAdd container; the listener shows or hides the container.
 */
public class BannerAds {

    /**
     * layout must be a LinearLayout, since it is cast to one before the banner is added.
     */
    public static void load(Activity activity, View layout, AdListener listener) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.banner_id));
        ((LinearLayout) layout).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(listener);
    }
}
