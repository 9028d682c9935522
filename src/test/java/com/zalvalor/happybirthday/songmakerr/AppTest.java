/*
 * Robolectric tests for screen navigation: the splash delay, the banner's empty state, and the
 * interstitial listeners that start the next screen and replace the shared ad when it closes. A
 * fake interstitial that always reports loaded shows that a home tap either opens its screen at
 * once or shows the ad and waits for it to close.
 */
package com.zalvalor.happybirthday.songmakerr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.zalvalor.happybirthday.songmakerr.activity.AllSongsActivity;
import com.zalvalor.happybirthday.songmakerr.activity.BirthdaysongActivity;
import com.zalvalor.happybirthday.songmakerr.activity.CreationActivity;
import com.zalvalor.happybirthday.songmakerr.activity.HomeActivity;
import com.zalvalor.happybirthday.songmakerr.activity.InstrumentalSongsActivity;
import com.zalvalor.happybirthday.songmakerr.activity.PlayAudioActivity;
import com.zalvalor.happybirthday.songmakerr.activity.PrivacyPolicyScreen;
import com.zalvalor.happybirthday.songmakerr.activity.SplashActivity;
import com.zalvalor.happybirthday.songmakerr.share.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

import app.creation.adapter.InterstitialPlayListener;
import app.creation.adapter.PlayListener;
import app.creation.adapter.SongGridAdapter;
import app.creation.adapter.SongListAdapter;
import app.listeners.BirthdayToAllSongsAdListener;
import app.listeners.BirthdayToInstrumentalAdListener;
import app.listeners.HomeAfterAdListener;
import app.listeners.HomeToBirthdayAdListener;
import app.listeners.HomeToCreationAdListener;
import app.listeners.HomeToPrivacyAdListener;
import app.listeners.SplashNavigator;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void splashLandsOnHomeOnceTheDelayPasses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 100 ms short of the delay nothing has started; the remaining 100 ms reaches exactly
        // SPLASH_DELAY and home opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY - 100));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bannerHidesWhenNoAdComes() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View banner = home.findViewById(R.id.layoutViewAdd);
        // With no ad arriving, running the queued tasks must leave the banner container hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialListenersOpenTheirScreenWhenTheAdClosesAndLoadAFreshAd() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BirthdaysongActivity birthday = Robolectric.buildActivity(BirthdaysongActivity.class).setup().get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SongListAdapter listAdapter = new SongListAdapter(birthday, new ArrayList<>());
        // Set directly so the play listeners' intents can be checked for the path.
        listAdapter.songPath = "/songs/a.m4a";
        SongGridAdapter gridAdapter = new SongGridAdapter(birthday, new ArrayList<>());
        gridAdapter.songPath = "/songs/b.m4a";

        check(new HomeToPrivacyAdListener(home), home, PrivacyPolicyScreen.class);
        check(new HomeToBirthdayAdListener(home), home, BirthdaysongActivity.class);
        check(new HomeToCreationAdListener(home), home, CreationActivity.class);
        check(new BirthdayToAllSongsAdListener(birthday), birthday, AllSongsActivity.class);
        check(new BirthdayToInstrumentalAdListener(birthday), birthday, InstrumentalSongsActivity.class);
        // Wraps the splash navigator, so closing the ad opens home from the splash screen and
        // finishes it.
        check(new HomeAfterAdListener(new SplashNavigator(splash)), splash, HomeActivity.class);
        assertTrue(splash.isFinishing());
        // The list adapter's listener tags the intent with key "0" and its position, which the
        // player reads as the all-songs list.
        Intent played = check(new InterstitialPlayListener(listAdapter, 4), birthday, PlayAudioActivity.class);
        assertEquals("/songs/a.m4a", played.getStringExtra("song_Path"));
        assertEquals("0", played.getStringExtra("key"));
        assertEquals(4, played.getIntExtra("position", -1));
        // The grid adapter's listener uses key "1", which the player reads as the instrumental
        // list.
        played = check(new PlayListener(gridAdapter, 2), birthday, PlayAudioActivity.class);
        assertEquals("/songs/b.m4a", played.getStringExtra("song_Path"));
        assertEquals("1", played.getStringExtra("key"));
    }

    @Test
    public void aLoadedInterstitialShowsOnAHomeTapAndItsScreenOpensWhenItCloses() {
        HomeActivity home = Screens.home();
        AdListener[] listener = new AdListener[1];
        boolean[] shown = new boolean[1];
        // Reports loaded, records show instead of displaying anything, and captures the listener
        // that a tap installs.
        MainApplication.getInstance().interstitialAd = new InterstitialAd(home) {
            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public void show() {
                shown[0] = true;
            }

            @Override
            public void setAdListener(AdListener adListener) {
                listener[0] = adListener;
            }
        };
        // About one tap in three tries the ad; the others open the screen at once.
        for (int i = 0; i < 100 && !shown[0]; i++) {
            // Drains the screen that a previous non-ad tap opened, so the checks below see only
            // the tap that showed the ad.
            shadowOf(home).getNextStartedActivity();
            home.findViewById(R.id.privacypolicy).performClick();
        }
        assertTrue(shown[0]);
        // Showing the ad must not start a screen; that waits for the close.
        assertNull(shadowOf(home).getNextStartedActivity());
        listener[0].onAdClosed();
        assertEquals(PrivacyPolicyScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Closes the ad through the listener and requires a new, non-null interstitial in the
     * application. It then returns the next started intent after checking its target screen.
     */
    private static Intent check(AdListener listener, Activity from, Class<?> screen) {
        InterstitialAd shown = MainApplication.getInstance().interstitialAd;
        listener.onAdClosed();
        assertNotNull(MainApplication.getInstance().interstitialAd);
        // A different instance shows that the closed ad was replaced rather than reused.
        assertNotSame(shown, MainApplication.getInstance().interstitialAd);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
