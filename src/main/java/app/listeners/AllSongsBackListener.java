/*
 * Click handler for the all-songs screen's back control. Finishing the activity closes it and
 * returns to the screen that started it.
 */
package app.listeners;

import android.view.View;

import com.zalvalor.happybirthday.songmakerr.activity.AllSongsActivity;

public class AllSongsBackListener implements View.OnClickListener {

    public final AllSongsActivity allSongsActivity;

    public AllSongsBackListener(AllSongsActivity activity) {

        allSongsActivity = activity;
    }

    @Override
    public void onClick(View v) {
        allSongsActivity.finish();
    }
}
