/*
 * Checks the home screen's flows against a local HTTP song server that a fresh SongServer provides
 * for each test. Before each test, the server's URL goes into the static Constants.playUrlPrefix,
 * and Screens.home builds the home screen. The tests cover: making a song from a typed name, which
 * downloads it to external storage and hands it to PlayerView; refusing an empty name or a missing
 * network; recovering from a server or storage error; and the exit, rate and share dialogs, the
 * privacy policy screen and a denied storage permission. The server is stopped after each test.
 */
package com.zalvalor.happybirthday.songmakerr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;

import com.zalvalor.happybirthday.songmakerr.activity.HomeActivity;
import com.zalvalor.happybirthday.songmakerr.activity.PrivacyPolicyScreen;
import com.zalvalor.happybirthday.songmakerr.view.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.constants.Constants;
import songserver.SongServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Holds a new server on a free loopback port for each test, so no test can see another's
     * requests.
     */
    private SongServer server;
    private HomeActivity home;

    @Before
    public void startHome() throws Exception {
        server = new SongServer();
        // The prefix is static and outlives a test, so it must be set here before home is built,
        // and each test starts from a correct value even after one rewrites it.
        Constants.playUrlPrefix = server.playUrlPrefix();
        home = Screens.home();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Acts as the user does: opens name entry through makesong, types the name, then presses the
     * download control.
     */
    private void submitName(String name) {
        home.findViewById(R.id.makesong).performClick();
        home.nameEditText.setText(name);
        home.downloadSongLayout.performClick();
    }

    @Test
    public void makeSongSavesTheServersSongUnderTheNameAndPlaysIt() throws Exception {
        // Every file the player opens reports 1000 ms, so PlayerView has media to start playing.
        Screens.playerDurations(1000);
        // A second name is sent after the first, so the song folder already exists on the second
        // pass.
        for (String name : new String[]{"Anna", "Bob"}) {
            submitName(name);
            // The download runs off the main thread, so this idles the main looper until the
            // player start appears; it only peeks, leaving the intent for Screens.next below.
            Intent player = Screens.awaitStart(home);
            File song = new File(Environment.getExternalStorageDirectory(), Constants.songTitle + "/" + name + ".mp3");
            // The saved file must hold exactly the WAV bytes the server sent, even though it is
            // named .mp3.
            assertArrayEquals(SongServer.song(name), Files.readAllBytes(song.toPath()));
            assertEquals(PlayerView.class.getName(), player.getComponent().getClassName());
            assertEquals(song.toString(), player.getStringExtra("RECORD_URL"));
            assertEquals(name, player.getStringExtra("title"));
            assertFalse(home.progressDialog.isShowing());
            // Consumes the peeked intent; without this, the next pass's awaitStart would return
            // the old player intent at once.
            PlayerView playerView = Screens.next(home);
            assertEquals(name, playerView.titleView.getText().toString());
            assertTrue(playerView.mediaPlayer.isPlaying());
        }
    }

    @Test
    public void emptyNameOrNoNetworkOnlyTellsTheUser() {
        submitName("");
        assertEquals("Please Enter Your Name...", ShadowToast.getTextOfLatestToast());
        // A null dialog shows that the download was never started, not merely that it closed.
        assertNull(home.progressDialog);
        // With no active network reported, the name is valid but the request must not be made.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        submitName("Anna");
        assertEquals("Please Start Your Internet...", ShadowToast.getTextOfLatestToast());
        assertNull(home.progressDialog);
    }

    @Test
    public void serverOrStorageErrorClosesTheProgressAndTellsTheUser() throws Exception {
        // The query then no longer starts with "name=", so the server reads an empty name and
        // answers 400.
        Constants.playUrlPrefix = server.playUrlPrefix().replace("name=", "song=");
        for (String name : new String[]{"Anna", "Bob"}) {
            // Cleared so the toast checked below comes from this pass only.
            ShadowToast.reset();
            submitName(name);
            assertTrue(home.progressDialog.isShowing());
            // Polls for up to about 10 seconds (1000 passes of 10 ms), running the main looper so
            // the dismissal posted from the download thread can happen.
            for (int i = 0; i < 1000 && home.progressDialog.isShowing(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertFalse(home.progressDialog.isShowing());
            assertEquals("Song could not be created. Please try again...", ShadowToast.getTextOfLatestToast());
            // On failure the player must not be opened.
            assertNull(shadowOf(home).getNextStartedActivity());
            // Next the server makes the song, but a file stands where its folder goes.
            Constants.playUrlPrefix = server.playUrlPrefix();
            // With the server working again, the second pass can fail only because the folder path
            // is taken by a plain file.
            new File(Environment.getExternalStorageDirectory(), Constants.songTitle).createNewFile();
        }
    }

    @Test
    public void backThenNoThanksLeavesTheApp() {
        // Back shows a dialog, and its no-thanks control closes the app.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.nothnks).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateDialogRatesAndSharesTheApp() {
        home.findViewById(R.id.rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rateus).performClick();
        // Rate us opens the market details page for this app's own package.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.shareapp).performClick();
        // Share closes the dialog before the chooser starts.
        assertFalse(dialog.isShowing());
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));
        assertFalse(home.isFinishing());
    }

    @Test
    public void privacyPolicyOpensAndCloses() throws Exception {
        home.findViewById(R.id.privacypolicy).performClick();
        PrivacyPolicyScreen policy = Screens.next(home);
        policy.findViewById(R.id.iv_close).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void deniedStorageFinishesHome() {
        // The request was made while Screens.home set up the screen and is still unanswered.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // New int arrays hold 0, which equals PERMISSION_GRANTED, so only the first permission is
        // denied.
        int[] results = new int[request.requestedPermissions.length];
        results[0] = PackageManager.PERMISSION_DENIED;
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertTrue(home.isFinishing());
    }
}
