/*
 * Launches SplashActivity with a launcher intent, lets its delay pass, builds the screen it
 * started, and prints that screen's visible controls as an indented list.
 */
package com.zalvalor.happybirthday.songmakerr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvalor.happybirthday.songmakerr.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.constants.Constants;
import songserver.SongServer;

/**
 * Starts the app in its host, Robolectric, as Android would from the launcher: the song server
 * stand-in runs on 127.0.0.1, SplashActivity starts, its delay passes, and the screen it lands on
 * is printed with its visible controls. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started first, so any song request from the landing screen reaches the loopback server.
        SongServer server = new SongServer();
        Constants.playUrlPrefix = server.playUrlPrefix();
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName() + "; song server at " + Constants.playUrlPrefix);
        // Moves the clock past the splash delay, so its delayed start of the next screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Builds whatever activity the splash started, found by the class name in its intent.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs work posted during setup before the views are printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Landed on " + screen.getClass().getSimpleName() + ". Visible controls:");
        print(screen.getWindow().getDecorView(), "  ");
        server.stop();
    }

    /**
     * Walks the view tree depth first with the same indent at every depth; an invisible view hides
     * its whole subtree.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable() || view instanceof TextView) {
            // Views without an id print an empty name rather than a lookup failure.
            String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            // Text views print their text, and other clickable views print their content
            // description, which may be null and is then left out.
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
            System.out.println(indent + view.getClass().getSimpleName() + " " + name + (text == null ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
