/*
 * Walks from the home screen through the birthday songs screen to the instrumental or all-songs
 * list, and checks what each list shows. Durations are registered with the metadata retriever for
 * each named file before any screen is opened. Each test then checks the static song list the
 * activity filled and the row titles in its RecyclerView. It also checks the extras a tapped row
 * sends to PlayAudioActivity. The last test checks the file-size formatting in both places that
 * provide it.
 */
package com.zalvalor.happybirthday.songmakerr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvalor.happybirthday.songmakerr.activity.AllSongsActivity;
import com.zalvalor.happybirthday.songmakerr.activity.BirthdaysongActivity;
import com.zalvalor.happybirthday.songmakerr.activity.InstrumentalSongsActivity;
import com.zalvalor.happybirthday.songmakerr.activity.PlayAudioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.creation.adapter.SongListAdapter;
import app.model.SongEntry;

@RunWith(RobolectricTestRunner.class)
public class SongListsTest {
    /**
     * Kept in sorted order, because assertListed compares against the sorted titles.
     */
    private static final String[] INSTRUMENTALS = {"instrumental_01.m4a", "instrumental_02.m4a", "instrumental_03.m4a",
            "instrumental_04.m4a", "instrumental_05.m4a", "instrumental_06.m4a", "instrumental_07.m4a"};
    private static final String[] SONGS = {"birthday_song_01.m4a", "birthday_song_02.m4a", "birthday_song_03.m4a",
            "birthday_song_04.m4a", "birthday_song_05.m4a"};

    /** Home -> birthday songs -> the list behind the control, each file lasting millis. */
    private static Activity openList(int control, String folder, String millis, String... files) throws Exception {
        // Registered before the screens open, so durations are already known when the list reads
        // its folder under NameOnBirthDaySong.
        Screens.fileDurations(new File(Environment.getExternalStorageDirectory(), "NameOnBirthDaySong/" + folder), millis, files);
        Activity home = Screens.home();
        home.findViewById(R.id.birthdaysong).performClick();
        BirthdaysongActivity birthday = Screens.next(home);
        // The control chooses which list screen the birthday screen starts.
        birthday.findViewById(control).performClick();
        return Screens.next(birthday);
    }

    private static RecyclerView.ViewHolder row(Activity list, int position) {
        return ((RecyclerView) list.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(position);
    }

    /** The list holds exactly these files, and the row at position shows its file's titled name. */
    private static void assertListed(Activity list, List<SongEntry> songs, String[] files, int position) {
        // Titles are sorted before comparing, so the list may hold its songs in any order, but it
        // must hold each file exactly once.
        assertEquals(Arrays.asList(files), songs.stream().map(song -> song.title).sorted().collect(Collectors.toList()));
        assertEquals(files.length, ((RecyclerView) list.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        String title = songs.get(position).title;
        // Capitalises the first letter and turns underscores into spaces, for example
        // "birthday_song_03.m4a" becomes "Birthday song 03.m4a".
        assertEquals(Character.toUpperCase(title.charAt(0)) + title.substring(1).replace('_', ' '),
                ((TextView) row(list, position).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    private static Intent tap(Activity list, int position) throws Exception {
        row(list, position).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayAudioActivity.class.getName(), intent.getComponent().getClassName());
        // The player gets the row's index, which it uses to step through the list.
        assertEquals(position, intent.getIntExtra("position", -1));
        return intent;
    }

    @Test
    public void instrumentalListsItsSongsAndATapOpensThePlayer() throws Exception {
        // 65000 ms should show as "01:05".
        Activity list = openList(R.id.instrumental, "instrumental", "65000", INSTRUMENTALS);
        assertListed(list, InstrumentalSongsActivity.songList, INSTRUMENTALS, 1);
        assertEquals("01:05", InstrumentalSongsActivity.songList.get(1).duration);
        Intent player = tap(list, 1);
        // The instrumental list sends key "1", where the all-songs list sends "0".
        assertEquals("1", player.getStringExtra("key"));
        assertEquals(InstrumentalSongsActivity.songList.get(1).path, player.getStringExtra("song_Path"));
    }

    @Test
    public void allSongsListsItsSongsAndATapOpensThePlayer() throws Exception {
        // 3725000 ms is over an hour, so the duration shows as "01:02:05".
        Activity list = openList(R.id.allsongs, "songs", "3725000", SONGS);
        assertListed(list, AllSongsActivity.songs, SONGS, 2);
        assertEquals("01:02:05", AllSongsActivity.songs.get(2).duration);
        Intent player = tap(list, 2);
        assertEquals("0", player.getStringExtra("key"));
        assertEquals(AllSongsActivity.songs.get(2).path, player.getStringExtra("song_Path"));
        assertEquals("01:02:05", player.getStringExtra("song_Duration"));
        assertEquals(AllSongsActivity.songs.get(2).title, player.getStringExtra("song_Title"));
    }

    @Test
    public void aFileWithoutDurationIsListedToo() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "NameOnBirthDaySong/instrumental");
        // The folder is created first so the extra file can be placed in it.
        folder.mkdirs();
        new File(folder, "notes.txt").createNewFile();
        openList(R.id.instrumental, "instrumental", "65000", INSTRUMENTALS);
        // notes.txt has no registered duration, yet it adds one entry: 7 + 1 = 8.
        assertEquals(INSTRUMENTALS.length + 1, InstrumentalSongsActivity.songList.size());
    }

    @Test
    public void fileSizesAreShownInTheLargestWholeUnit() {
        // Null arguments suffice, since only the size formatter is used.
        SongListAdapter adapter = new SongListAdapter(null, null);
        assertEquals("0 B", adapter.formatFileSize(0));
        assertEquals("500 B", adapter.formatFileSize(500));
        // 1536 bytes is 1.5 × 1024, and 1572864 is 1.5 × 1024 × 1024; sizes under 1024, such as
        // 500, stay in bytes.
        assertEquals("1.5 KB", adapter.formatFileSize(1536));
        assertEquals("1.5 MB", adapter.formatFileSize(1572864));
        assertEquals("1.5 KB", InstrumentalSongsActivity.formatFileSize(1536));
    }
}
