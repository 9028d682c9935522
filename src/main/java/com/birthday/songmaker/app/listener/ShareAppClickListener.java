/*
 * Share action for a home-screen dialog: it dismisses the dialog, then offers a plain-text message
 * through the system chooser, with the app name as the subject and the app's store page as the
 * body.
 */
package com.birthday.songmaker.app.listener;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zalvalor.happybirthday.songmakerr.R;
import com.zalvalor.happybirthday.songmakerr.activity.HomeActivity;

/**
 * Closes the dialog and shares the app's store link through the chooser.
 */
public class ShareAppClickListener implements View.OnClickListener {

    public final HomeActivity homeActivity;
    public final Dialog dialog;

    public ShareAppClickListener(HomeActivity homeActivity, Dialog dialog) {
        this.homeActivity = homeActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, homeActivity.getString(R.string.app_name));
        // Built from the running package name, so the link follows whatever application id the app
        // is installed under.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + homeActivity.getPackageName());
        homeActivity.startActivity(Intent.createChooser(sharingIntent, "choose one"));
    }
}
