package com.birthday.songmaker.app.listener;

import android.app.Dialog;

import com.zalvalor.happybirthday.songmakerr.activity.HomeActivity;

/**
 * The rate dialog's share control: the same as the exit dialog's.
 */
public class ShareAppClickListener2 extends ShareAppClickListener {

    /**
     * Adds no behaviour, so a change to sharing belongs in ShareAppClickListener.
     */
    public ShareAppClickListener2(HomeActivity homeActivity, Dialog dialog) {
        super(homeActivity, dialog);
    }
}
