/*
 * Handles the name submit button on the home screen. With a network connection and a non-empty
 * name, it stores the name on the activity and starts a new song-creation task; otherwise it shows
 * a short toast that says what is missing. The network check comes first, so a device that is
 * offline gets the internet toast even when the name field is empty.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.zalvalor.happybirthday.songmakerr.activity.HomeActivity;

public class HomeNameSubmitClickListener implements View.OnClickListener {

    public final HomeActivity homeActivity;
    public HomeNameSubmitClickListener(HomeActivity activity) {
        homeActivity = activity;
    }
    @Override
    public void onClick(View v) {
        try {
            if (homeActivity.isNetworkAvailable()) {
                homeActivity.songName = homeActivity.nameEditText.getText().toString();
                // Any text of length one or more passes, including a name made only of spaces,
                // since the text is not trimmed.
                if (homeActivity.songName.length() > 0) {
                    // A new task instance is created on each tap.
                    homeActivity.new CreateSongTask().execute();
                } else {
                    Toast.makeText(homeActivity, "Please Enter Your Name...", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(homeActivity, "Please Start Your Internet...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }
}
