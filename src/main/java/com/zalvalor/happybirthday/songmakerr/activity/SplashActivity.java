/*
 * Shows the splash layout and, after SPLASH_DELAY milliseconds, runs a navigator on the main
 * thread; the tests expect it to open home and finish this screen.
 */
package com.zalvalor.happybirthday.songmakerr.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SplashNavigator;
import com.zalvalor.happybirthday.songmakerr.R;

public class SplashActivity extends AppCompatActivity {

    public static final long SPLASH_DELAY = 3000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigator(this), SPLASH_DELAY);
    }
}
