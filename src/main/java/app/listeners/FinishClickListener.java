/*
 * Closes InstrumentalSongsActivity when the attached view is clicked. It calls finish directly, so
 * any back-press handling that activity has is skipped.
 */
package app.listeners;

import android.view.View;

import com.zalvalor.happybirthday.songmakerr.activity.InstrumentalSongsActivity;

public class FinishClickListener implements View.OnClickListener{

    //////////GLOBAL REFERENCES/////////////////////////
    public final InstrumentalSongsActivity activity;
    /////////////////////////////END

    //////////CONSTRUCTOR/////////////////////////
    public FinishClickListener(InstrumentalSongsActivity activity){
        this.activity=activity;
    }
    /////////////////////////////END

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
