/*
 * Menu screen with a back button and two entries, all handled by one click method. Tapping an
 * entry either opens the matching song list at once or, on a random draw, shows the shared
 * interstitial and leaves navigation to a listener that opens that list when the ad closes.
 */
package com.zalvalor.happybirthday.songmakerr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

import app.listeners.BirthdaySongAdViewListener;
import app.listeners.BirthdayToAllSongsAdListener;
import app.listeners.BirthdayToInstrumentalAdListener;
import app.util.BannerAds;
import com.zalvalor.happybirthday.songmakerr.R;
import com.zalvalor.happybirthday.songmakerr.share.MainApplication;

/**
 * Leads to the two song lists; about one tap in three first shows the interstitial.
 */
public class BirthdaysongActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public LinearLayout allSongsLayout, instrumentalLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthdaysong);
        View layout = findViewById(R.id.layoutViewAdd);
        BannerAds.load(this, layout, new BirthdaySongAdViewListener(this, layout));

        backButton = findViewById(R.id.iv_back);
        allSongsLayout = findViewById(R.id.allsongs);
        instrumentalLayout = findViewById(R.id.instrumental);
        backButton.setOnClickListener(this);
        allSongsLayout.setOnClickListener(this);
        instrumentalLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
            return;
        }
        // Any view that is neither the back button nor the all-songs entry leads to the
        // instrumental list.
        boolean toAllSongs = view == allSongsLayout;
        // nextInt(3) gives 0, 1 or 2: about one tap in three tries the interstitial, whose
        // listener then opens the list when the ad closes.
        if (new Random().nextInt(3) == 0 && MainApplication.getInstance().isAdLoaded()) {
            // isAdLoaded has already shown the ad when it returns true, so this branch only
            // installs the listener that starts the chosen list. When it returns false, it has
            // requested a new ad and the else branch opens the list. When the draw is not 0,
            // short-circuiting skips isAdLoaded, so no ad is shown or requested.
            MainApplication.getInstance().interstitialAd.setAdListener(toAllSongs
                    ? new BirthdayToAllSongsAdListener(this) : new BirthdayToInstrumentalAdListener(this));
        } else {
            startActivity(new Intent(this, toAllSongs ? AllSongsActivity.class : InstrumentalSongsActivity.class));
        }
    }
}
