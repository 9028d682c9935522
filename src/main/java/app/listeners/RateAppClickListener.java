/*
 * Opens this app's store listing so the user can rate it. It first uses the market: scheme, which
 * an installed store app handles. If no activity can handle that, it opens the same listing as a
 * web page. Both addresses use the app's own package name.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalvalor.happybirthday.songmakerr.activity.HomeActivity;

public class RateAppClickListener implements View.OnClickListener {

    public final HomeActivity homeActivity;

    public RateAppClickListener(HomeActivity activity) {
        homeActivity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            homeActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + homeActivity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // This second startActivity is not guarded, so a device with no browser would throw
            // here.
            homeActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + homeActivity.getPackageName())));
        }
    }
}
