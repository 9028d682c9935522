/*
 * Robolectric tests for the creations screen, reached from home by tapping its creations entry.
 * Setup creates two mp3 files and a text file in the creations folder. The tests check the
 * listing, playback of a tapped song, and the confirm-before-delete flow.
 */
package com.zalvalor.happybirthday.songmakerr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvalor.happybirthday.songmakerr.activity.CreationActivity;
import com.zalvalor.happybirthday.songmakerr.view.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import app.constants.Constants;

@RunWith(RobolectricTestRunner.class)
public class CreationActivityTest {
    private File folder, anna, bob;
    private CreationActivity creations;

    @Before
    public void openWithTwoSongsAndAnotherFile() throws Exception {
        folder = new File(Environment.getExternalStorageDirectory(), Constants.songTitle);
        folder.mkdirs();
        anna = new File(folder, "Anna.mp3");
        bob = new File(folder, "Bob.mp3");
        // The text file must stay out of the list, showing the filter at work.
        for (File file : new File[]{anna, bob, new File(folder, "notes.txt")}) {
            file.createNewFile();
        }
        Activity home = Screens.home();
        home.findViewById(R.id.mycreation).performClick();
        creations = Screens.next(home);
    }

    private RecyclerView.ViewHolder row(int position) {
        // Returns null for a position with no bound view, so tests use rows already on screen.
        return ((RecyclerView) creations.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsTheMadeSongsAndATapPlaysOne() {
        // Sorted by name, with notes.txt left out.
        assertEquals(Arrays.asList("Anna.mp3", "Bob.mp3"), creations.adapter.names);
        row(1).itemView.findViewById(R.id.tv_name).performClick();
        Intent intent = shadowOf(creations).getNextStartedActivity();
        assertEquals(PlayerView.class.getName(), intent.getComponent().getClassName());
        assertEquals(bob.getAbsolutePath(), intent.getStringExtra("RECORD_URL"));
        assertEquals("Bob.mp3", intent.getStringExtra("title"));
    }

    @Test
    public void deleteAsksFirstAndOkRemovesTheSong() {
        row(0).itemView.findViewById(R.id.iv_delete).performClick();
        // Cancel must close the dialog and leave both the file and its row.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_cancel).performClick();
        assertFalse(creations.adapter.dialog.isShowing());
        assertTrue(anna.exists());
        assertEquals(2, creations.adapter.getItemCount());

        // Row 0 still holds the first file after the cancel.
        row(0).itemView.findViewById(R.id.iv_delete).performClick();
        // OK must delete the file, drop its entries from both lists, close the dialog and show the
        // Deleted. toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();
        assertFalse(anna.exists());
        assertFalse(creations.adapter.dialog.isShowing());
        // Both parallel lists shrink together, leaving only the second file's entries.
        assertEquals(Arrays.asList(bob.getAbsolutePath()), creations.adapter.paths);
        assertEquals(Arrays.asList("Bob.mp3"), creations.adapter.names);
        assertEquals("Deleted.", ShadowToast.getTextOfLatestToast());
    }
}
