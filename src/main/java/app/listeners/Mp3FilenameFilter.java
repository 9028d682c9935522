/*
 * Accepts each file whose name contains .mp3 anywhere, so song.mp3 and song.mp3.tmp both pass
 * while song.wav does not.
 */
package app.listeners;

import com.zalvalor.happybirthday.songmakerr.activity.CreationActivity;

import java.io.File;
import java.io.FilenameFilter;

public class Mp3FilenameFilter implements FilenameFilter {


    public Mp3FilenameFilter(CreationActivity activity) {
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.contains(".mp3");
    }
}
