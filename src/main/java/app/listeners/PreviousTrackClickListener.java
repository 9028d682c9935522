/*
 * Steps the player screen back one track in the list given by songType and plays it. It requires
 * the default extra on the starting intent, and types other than 0 and 1 are ignored. The
 * activity's position and path change first, and then it is reset, its details are refreshed and
 * the new path is played.
 */
package app.listeners;

import android.view.View;

import com.zalvalor.happybirthday.songmakerr.activity.AllSongsActivity;
import com.zalvalor.happybirthday.songmakerr.activity.InstrumentalSongsActivity;
import com.zalvalor.happybirthday.songmakerr.activity.PlayAudioActivity;

public class PreviousTrackClickListener implements View.OnClickListener {

    public final PlayAudioActivity playAudioActivity;

    public PreviousTrackClickListener(PlayAudioActivity activity) {
        playAudioActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (playAudioActivity.getIntent() != null) {
            if (playAudioActivity.getIntent().hasExtra("default")) {

                if (playAudioActivity.songType.equalsIgnoreCase("0")) {
                    // From position 3 this moves to 2. At position 0 it returns, so the first
                    // track does not wrap around to the last one.
                    if (AllSongsActivity.songs.size() > 0 && playAudioActivity.position > 0) {
                        playAudioActivity.position--;
                        playAudioActivity.songPath = AllSongsActivity.songs.get(playAudioActivity.position).path;
                    } else
                        return;
                } else if (playAudioActivity.songType.equalsIgnoreCase("1")) {
                    // Same rule for the instrumental list: the position has to be above 0 and the
                    // list must not be empty.
                    if (InstrumentalSongsActivity.songList.size() > 0 && playAudioActivity.position > 0) {
                        playAudioActivity.position--;
                        playAudioActivity.songPath = InstrumentalSongsActivity.songList.get(playAudioActivity.position).path;
                    } else
                        return;
                } else
                    return;
                // Reached only after the position really changed, so tapping at the start of the
                // list does not restart the current song.
                playAudioActivity.resetPlayer();
                playAudioActivity.updateSongDetails();
                playAudioActivity.playSong(playAudioActivity.songPath);
            }

        }
    }
}
