/*
 * Displays the privacy policy layout, with its close icon wired to a listener that is given this
 * activity.
 */
package com.zalvalor.happybirthday.songmakerr.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PrivacyPolicyCloseListener;
import com.zalvalor.happybirthday.songmakerr.R;

public class PrivacyPolicyScreen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        findViewById(R.id.iv_close).setOnClickListener(new PrivacyPolicyCloseListener(this));
    }
}
