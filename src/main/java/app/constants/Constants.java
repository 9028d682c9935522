/*
 * Static strings shared across screens: a song title, and the prefix that a name is appended to in
 * order to build a playback address.
 */
package app.constants;

public class Constants {

    public static String songTitle = "Birthday Songs with name";
    public static String playUrlPrefix = "https://www.1happybirthday.com/play_song.php?name=";

}
