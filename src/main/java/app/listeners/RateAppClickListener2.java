/*
 * Opens the app's store listing so the user can rate it. It tries the store app's market: link
 * first and falls back to the web page when no installed app handles that scheme.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalvalor.happybirthday.songmakerr.activity.HomeActivity;

public class RateAppClickListener2 implements View.OnClickListener {

    //////////GLOBAL REFERENCES/////////////////////////
    public final HomeActivity homeActivity;
    /////////////////////////////END

    //////////CONSTRUCTOR/////////////////////////
    public RateAppClickListener2(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
    //////////////////////////////END
    @Override
    public void onClick(View v) {
        try {
            // The package name of the running app forms the listing id.
            this.homeActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.homeActivity.getPackageName())));
        } catch (ActivityNotFoundException anf) {
            // Reached only when no activity accepts the market: intent.
            this.homeActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.homeActivity.getPackageName())));
        }
    }
}
