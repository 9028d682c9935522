/*
 * Closes the privacy policy screen when its close control is tapped, which returns to the screen
 * that opened it.
 */
package app.listeners;

import android.view.View;

import com.zalvalor.happybirthday.songmakerr.activity.PrivacyPolicyScreen;

public class PrivacyPolicyCloseListener implements View.OnClickListener {

    public final PrivacyPolicyScreen privacyPolicyScreen;

    public PrivacyPolicyCloseListener(PrivacyPolicyScreen screen) {
        privacyPolicyScreen = screen;
    }

    @Override
    public void onClick(View v) {
        privacyPolicyScreen.finish();
    }
}
