package app.model;

import android.net.Uri;

/**
 * One song of a list: the file, how it is shown, and its details as the player receives them.
 */
public class SongEntry {
    /**
     * Fields a screen leaves unset stay null, and favorite stays false, as Java defaults them.
     */
    public Uri uri;
    public String title, size, duration, date, path, type;
    public boolean favorite;
}
