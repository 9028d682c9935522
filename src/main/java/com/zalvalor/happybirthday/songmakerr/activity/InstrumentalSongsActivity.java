/*
 * Shows a list of instrumental songs. onCreate has seven bundled raw clips copied into an
 * instrumental folder on external storage, then copyAndListSongs reads every file in that folder
 * into SongEntry records that SongGridAdapter shows in a vertical RecyclerView. songList is
 * static, so one list is shared by every instance and by any caller of the static
 * copyAndListSongs, which clears it on each call. formatFileSize renders each file's byte count,
 * and a banner ad fills the layoutViewAdd container.
 */
package com.zalvalor.happybirthday.songmakerr.activity;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.FinishClickListener;
import app.listeners.InstrumentalAdListener;
import app.creation.adapter.SongGridAdapter;
import app.model.SongEntry;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalvalor.happybirthday.songmakerr.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class InstrumentalSongsActivity extends AppCompatActivity {
    /**
     * Static and shared: copyAndListSongs clears and refills it in place, so an adapter still
     * holding it sees the new contents.
     */
    public static ArrayList<SongEntry> songList = new ArrayList<>();
    public ArrayList<String> songNames = new ArrayList<>();
    public RecyclerView recyclerView;
    public ImageView backButton;
    public SongGridAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrumental_songs);
        loadBannerAd();

        recyclerView = findViewById(R.id.recyclerview);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new FinishClickListener(this));

        // Each name must match a raw resource name, and it also becomes the .m4a file name in the
        // folder.
        songNames.add("instrumental_01");
        songNames.add("instrumental_02");
        songNames.add("instrumental_03");
        songNames.add("instrumental_04");
        songNames.add("instrumental_05");
        songNames.add("instrumental_06");
        songNames.add("instrumental_07");

        String folderPath = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/NameOnBirthDaySong/instrumental";
        // When the folder has no files or cannot be listed, the list view is hidden rather than
        // shown empty.
        if (copyAndListSongs(this, songNames, folderPath, songList)) {
                adapter = new SongGridAdapter(this, songList);
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the named raw songs into folderPath as .m4a files and fills songList with every file
     * in that folder; false when the folder holds none.
     */
    public static boolean copyAndListSongs(Activity activity, ArrayList<String> songNames, String folderPath, ArrayList<SongEntry> songList) {
        File folder = new File(folderPath);
        // Copies the raw resources out every time a list screen is created, overwriting
        // earlier copies. A name with no raw resource gives id 0, and that failure is only logged.
        if (folder.mkdirs() || folder.isDirectory()) {
            for (int i = 0; i < songNames.size(); i++) {
                String filePath = folderPath + File.separator + songNames.get(i) + ".m4a";
                InputStream in = null;
                OutputStream out = null;
                File file = new File(filePath);
                try {

                    in = activity.getResources().openRawResource(activity.getResources().getIdentifier(songNames.get(i), "raw", activity.getPackageName()));
                    out = new BufferedOutputStream(new FileOutputStream(file));
                    byte[] buff = new byte[1024];
                    // The loop ends only on -1; a read IOException is logged and counted as zero
                    // bytes, so the loop tries again.
                    while (true) {
                        int read;
                        try {
                            read = in.read(buff);
                        } catch (IOException e) {
                            e.printStackTrace();
                            read = 0;
                        }
                        if (read == -1) {
                            break;
                        }
                        try {
                            out.write(buff, 0, read);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A write failure is rethrown to the outer catch, which removes the
                            // partial file.
                            throw e;
                        }
                    }
                    in.close();
                    out.flush();
                    out.close();

                } catch (Exception e) {
                    Log.e("tag", e.getMessage());
                    // A copy that failed part way is no song.
                    if (out != null) {
                        file.delete();
                    }
                }

            }
        }

        File songDirectory = new File(folderPath + "/");

        // Lists every file in the folder, not only the seven copied, so other files also appear;
        // one without duration metadata is listed as lasting 00:00.
        File[] listAllFiles = songDirectory.listFiles();

        songList.clear();
        // listFiles returns null when the path is not a readable directory; both that case and an
        // empty folder return false.
        if (listAllFiles != null && !(listAllFiles.length == 0)) {
            for (int i = 0; i < listAllFiles.length; i++) {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                // Each file gets its own retriever, released once its duration has been read.
                mediaMetadataRetriever.setDataSource(activity.getApplicationContext(), Uri.fromFile(listAllFiles[i]));

                SongEntry songEntry = new SongEntry();
                songEntry.type = "abc";
                songEntry.uri = Uri.fromFile(listAllFiles[i]);
                songEntry.path = listAllFiles[i].getAbsolutePath();
                songEntry.title = listAllFiles[i].getName();
                songEntry.favorite = false;

                // Stored already formatted; the raw byte count is not kept in the entry.
                songEntry.size = formatFileSize(listAllFiles[i].length());
                String durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);


                // 3 725 000 ms gives 1 h 2 min 5 s.
                long millis = durationStr == null ? 0 : Long.parseLong(durationStr);
                long second = (millis / 1000) % 60;
                long minute = (millis / (1000 * 60)) % 60;
                long hour = millis / (1000 * 60 * 60);
                // Hours appear only when they are nonzero, so 125 000 ms shows as 02:05.
                if (hour>0){
                    songEntry.duration= String.format("%02d:%02d:%02d", hour,minute,second);
                }else {
                    songEntry.duration= String.format("%02d:%02d", minute,second);
                }

                // 12-hour clock with an AM/PM marker, in the device's default time zone and
                // locale.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss a");
                String strDate = formatter.format((new Date(listAllFiles[i].lastModified())));
                songEntry.date = strDate;
                songList.add(songEntry);
                try {
                    mediaMetadataRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            return true;
        }
        return false;
    }

    public static String formatFileSize(long size) {

        // Zero and negative sizes return early because their log10 is not finite.
        if (size <= 0) {
            return "0 B";
        }
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups is the floor of the base-1024 logarithm. 1 536 gives 1.06, floored to 1, so
        // 1536/1024 = 1.5 prints as 1.5 KB; 1 023 gives 0 and prints as 1,023 B.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // The pattern #,##0.# keeps at most one decimal place and groups thousands.
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups))
                + " " + units[digitGroups];
    }

    /**
     * Same banner setup as HomeActivity's, but reporting to InstrumentalAdListener; layoutViewAdd
     * must be a LinearLayout.
     */
    public void loadBannerAd() {
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        View layout = findViewById(R.id.layoutViewAdd);
        mAdView.setAdUnitId(getResources().getString(R.string.banner_id));
        ((LinearLayout) layout).addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("EAB084D3071E8E4E9A5F3FFF0F04A95C")
                .addTestDevice("5CCFF6A0E18DB2A49C41BC56ABB0C94A")
                .addTestDevice("6EBDEC7FBC42F2BEF5DA2F25DEAC65D5")
                .addTestDevice("28A99DFB298BBC5377501E1C5A90E2EE")
                .addTestDevice("3C61AA36003C407DBAE9DF4532246C29")
                .addTestDevice("79B8E876A8F384F41C9E69420F0BDC81")
                .build();

        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new InstrumentalAdListener(this, layout));
    }

}
