package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zalvalor.happybirthday.songmakerr.R;
import com.zalvalor.happybirthday.songmakerr.activity.PlayAudioActivity;

/**
 * Shares the playing audio file through the system share sheet. The message carries the app name
 * as subject, a share text with a store link, and the file as a stream URI from FileProvider.
 */
public class ShareClickListener implements View.OnClickListener {
    //////////GLOBAL REFERENCES/////////////////////////
    public final PlayAudioActivity activity;
    /////////////////////////////END

    /////////COSTRUCTOR/////////////////////////
    public ShareClickListener(PlayAudioActivity activity){
        this.activity= activity;
    }
    /////////////////////////////END
    @Override
    public void onClick(View v) {
        Intent share_music = new Intent(Intent.ACTION_SEND);
        share_music.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        share_music.putExtra(Intent.EXTRA_TEXT, this.activity.getString(R.string.share_Audio) + "http://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
        share_music.setType("audio/*");
        // FileProvider resolves the URI only if this authority string matches a provider declared
        // for the app, and only for files under that provider's configured paths.
        share_music.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this.activity.getBaseContext(), this.activity.getApplicationContext().getPackageName() + ".my.package.name.provider", this.activity.audioFile));
        // createChooser shows the app picker, titled "Send With", each time.
        this.activity.startActivity(Intent.createChooser(share_music, "Send With"));
    }
}
