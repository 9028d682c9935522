package com.zalvalor.happybirthday.songmakerr;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.zalvalor.happybirthday.songmakerr.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** Test helpers: moving between screens as Android would, and what a device reads from files. */
public final class Screens {

    /** Home as the splash opens it, its permission request already on its way. */
    public static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Takes away the first started screen, if any, so next() and awaitStart() see only what a
        // test's clicks start.
        shadowOf(home).getNextStartedActivity();
        return home;
    }

    /** Builds and shows the activity that {@code from} started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        // asSubclass throws if the started class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until {@code from} starts a screen, for work on other threads. */
    public static Intent awaitStart(Activity from) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about 10 s. Returns null if nothing was started by then.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Peeks, so the intent stays queued for next().
            Intent intent = shadowOf(from).peekNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Every file the player opens lasts {@code millis}. */
    public static void playerDurations(int millis) {
        // MediaInfo takes the duration and a preparation delay of 0 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    /** The metadata retriever reads {@code millis} as the duration of each named file in folder. */
    public static void fileDurations(File folder, String millis, String... names) {
        for (String name : names) {
            // 9 is MediaMetadataRetriever.METADATA_KEY_DURATION.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    Uri.fromFile(new File(folder, name))), 9, millis);
        }
    }
}
