/*
 * Runs the app's home screen: six tapped views route through onClick to other screens, to a rate
 * and share dialog, to a share chooser, or to the name dialog that starts song creation. Creating
 * a song is a chain of callbacks that share the songName, songUrl, songFile and progressDialog
 * fields. CreateSongTask shows the spinner and posts to the song URL through Volley.
 * SongResponseListener then starts DownloadSongTask, which saves the MP3 on external storage, and
 * its onPostExecute opens PlayerView or reports the failure. Back presses show an exit dialog
 * instead of closing the screen, and onCreate asks for storage and audio permissions, with the
 * screen closed if storage is refused.
 */
package com.zalvalor.happybirthday.songmakerr.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import app.constants.Constants;
import app.listeners.HomeExitConfirmListener;
import app.listeners.HomeAdViewListener;
import app.listeners.HomeToPrivacyAdListener;
import app.listeners.HomeToBirthdayAdListener;
import app.listeners.HomeToCreationAdListener;
import app.listeners.RateAppClickListener;
import com.birthday.songmaker.app.listener.ShareAppClickListener;
import com.birthday.songmaker.app.listener.ShareAppClickListener2;
import app.listeners.DialogCancelClickListener;
import app.listeners.HomeNameSubmitClickListener;
import app.listeners.RateAppClickListener2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalvalor.happybirthday.songmakerr.R;
import com.zalvalor.happybirthday.songmakerr.share.MainApplication;
import com.zalvalor.happybirthday.songmakerr.view.PlayerView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Sent with the one request that covers every missing permission, and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_READ_EXTERNAL_STORAGE = 111;
    public LinearLayout makeSongLayout, birthdaySongLayout, myCreationLayout;
    public ImageView privacyPolicyView, rateView,shareButton;
    public Dialog dialog;
    public EditText nameEditText;
    public LinearLayout downloadSongLayout;
    /**
     * Must be set before CreateSongTask runs, because it forms both the request URL and the saved
     * file name <songName>.mp3.
     */
    public String songName;
    /**
     * Spinner created by CreateSongTask and reused by DownloadSongTask and by both Volley
     * listeners; onResume dismisses it if it is still showing.
     */
    public ProgressDialog progressDialog;
    public File songFile;
    /**
     * Built in CreateSongTask and reused by SongResponseListener as the download address, so the
     * POST and the download go to the same URL.
     */
    public String songUrl;

    @Override
    public void onBackPressed() {
        // Replaces the default back action: the activity stays open and a dialog appears, and the
        // default only runs through superOnBackPressed. An exception while the dialog is being
        // built is swallowed, so the press then has no visible effect.
        try {
            Log.e("TAG", "onBackPressed: ");
            Dialog dialog = new Dialog(this);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dlg_exit1);
            // Dialog width is the full screen width less 50 pixels, taken from the system display
            // metrics rather than from this window.
            dialog.getWindow().setLayout(Resources.getSystem().getDisplayMetrics().widthPixels - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(true);
            // Back dismisses the dialog, but a tap outside it does not.
            dialog.setCanceledOnTouchOutside(false);

            dialog.show();

            LinearLayout rateus = dialog.findViewById(R.id.rateus);
            LinearLayout shareapp = dialog.findViewById(R.id.shareapp);
            LinearLayout nothnks = dialog.findViewById(R.id.nothnks);
            // Uses the same dlg_exit1 layout as the rate dialog in onClick, but wired to
            // RateAppClickListener2, ShareAppClickListener and HomeExitConfirmListener instead of
            // their counterparts.
            rateus.setOnClickListener(new RateAppClickListener2(this));
            shareapp.setOnClickListener(new ShareAppClickListener(this, dialog));
            nothnks.setOnClickListener(new HomeExitConfirmListener(this, dialog));


        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        // randomNumber is nextInt(3), uniform over 0, 1 and 2, so about one tap in three on the
        // privacy, birthday or creation views takes the interstitial path.
        Random random = new Random();
        int start = 0;
        int end = 3;
        int modulo = end - start;
        int randomNumber = start + random.nextInt(modulo);

        // This is a separate if, not part of the else-if chain below; a view matches at most one
        // field, so only one branch still runs.
        if (view == privacyPolicyView) {
            if (randomNumber == 0) {
                // With an interstitial loaded, this branch only attaches HomeToPrivacyAdListener
                // to the shared interstitial and starts no activity itself. With no ad loaded, it
                // goes straight to PrivacyPolicyScreen.
                if (MainApplication.getInstance().isAdLoaded()) {
                    MainApplication.getInstance().interstitialAd.setAdListener(new HomeToPrivacyAdListener(this));
                } else {
                    intent = new Intent(HomeActivity.this, PrivacyPolicyScreen.class);
                    startActivity(intent);
                }

            } else {
                intent = new Intent(HomeActivity.this, PrivacyPolicyScreen.class);
                startActivity(intent);
            }

        }
        if (view == makeSongLayout) {
            // Opens the full-screen name dialog; song creation carries on from that dialog's
            // submit listener.
            showSongCreateDialog();
        } else if (view == birthdaySongLayout) {
            if (randomNumber == 0) {
                // As with the privacy view, a loaded ad only gets HomeToBirthdayAdListener
                // attached here.
                if (MainApplication.getInstance().isAdLoaded()) {
                    MainApplication.getInstance().interstitialAd.setAdListener(new HomeToBirthdayAdListener(this));
                } else {
                    intent = new Intent(HomeActivity.this, BirthdaysongActivity.class);
                    startActivity(intent);
                }
            } else {
                intent = new Intent(HomeActivity.this, BirthdaysongActivity.class);
                startActivity(intent);
            }
        } else if (view == myCreationLayout) {
            if (randomNumber == 0) {
                // A loaded ad only gets HomeToCreationAdListener attached here; no activity is
                // started in this branch.
                if (MainApplication.getInstance().isAdLoaded()) {
                    MainApplication.getInstance().interstitialAd.setAdListener(new HomeToCreationAdListener(this));
                } else {
                    intent = new Intent(HomeActivity.this, CreationActivity.class);
                    startActivity(intent);
                }
            } else {
                intent = new Intent(HomeActivity.this, CreationActivity.class);
                startActivity(intent);
            }

        } else if (view == rateView) {

            try {
                // Same layout as the exit dialog in onBackPressed, but with RateAppClickListener,
                // ShareAppClickListener2 and DialogCancelClickListener in place of the exit
                // dialog's listeners.
                Dialog dialog = new Dialog(this);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dlg_exit1);
                dialog.getWindow().setLayout(Resources.getSystem().getDisplayMetrics().widthPixels - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);

                dialog.show();

                LinearLayout rateus = dialog.findViewById(R.id.rateus);
                LinearLayout shareapp = dialog.findViewById(R.id.shareapp);
                LinearLayout nothnks = dialog.findViewById(R.id.nothnks);
                rateus.setOnClickListener(new RateAppClickListener(this));
                shareapp.setOnClickListener(new ShareAppClickListener2(this, dialog));
                nothnks.setOnClickListener(new DialogCancelClickListener(this, dialog));


            } catch (Exception e) {
                e.getMessage();
            }

        }
        else if (view == shareButton) {
            try {
                // A plain-text ACTION_SEND is wrapped in a chooser so the user picks the target
                // app; a failure to start it is ignored.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Happy Birthday Songs"
                        + "\n\n" + "Let me recommend you this application" + "\n\n"
                        + "https://play.google.com/store/apps/details?id="
                        + "com.example.birthdaysongs"
                        + "\n\n");
                startActivity(Intent.createChooser(sharingIntent, "choose one"));
            } catch (Exception e) {
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Only needs the layoutViewAdd container from the layout set just above, so it can run
        // before the view lookups.
        loadBannerAd();


        int currentapiVersion = Build.VERSION.SDK_INT;
        // Runtime permissions exist from Android 6 (M) onward; below that they are granted at
        // install and nothing is asked.
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            if (currentapiVersion >= Build.VERSION_CODES.M) {
                ArrayList<String> permissionsStillNeeded = new ArrayList<>();

                ArrayList<String> deniedPermStrings = new ArrayList<>();
                // addPermissionIfDenied appends every permission not yet granted to
                // permissionsStillNeeded. Its false result only goes into deniedPermStrings and
                // does not change what is requested.
                if (!addPermissionIfDenied(permissionsStillNeeded,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    deniedPermStrings.add("Write Storage");
                }
                if (!addPermissionIfDenied(permissionsStillNeeded,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    deniedPermStrings.add("Read Storage");
                }
                if (!addPermissionIfDenied(permissionsStillNeeded,
                        Manifest.permission.RECORD_AUDIO)) {
                    deniedPermStrings.add("Record Audio");
                }
                // All missing permissions go in a single request, answered in
                // onRequestPermissionsResult under REQUEST_PERMISSION_READ_EXTERNAL_STORAGE.
                if (permissionsStillNeeded.size() > 0) {

                    requestPermissions(permissionsStillNeeded.toArray(new String[permissionsStillNeeded.size()]),
                            REQUEST_PERMISSION_READ_EXTERNAL_STORAGE);
                } else {
                        Log.d("ABSOLUTE", "c");
                }
            }
        }
        // The permission request above is asynchronous, so these views are bound and wired
        // whatever the answer turns out to be.
        makeSongLayout = findViewById(R.id.makesong);
        birthdaySongLayout = findViewById(R.id.birthdaysong);
        myCreationLayout = findViewById(R.id.mycreation);
        privacyPolicyView = findViewById(R.id.privacypolicy);
        rateView = findViewById(R.id.rate);
        shareButton = findViewById(R.id.share);

        makeSongLayout.setOnClickListener(this);
        birthdaySongLayout.setOnClickListener(this);
        myCreationLayout.setOnClickListener(this);
        privacyPolicyView.setOnClickListener(this);
        rateView.setOnClickListener(this);
        shareButton.setOnClickListener(this);


    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_READ_EXTERNAL_STORAGE: {
                // Both storage permissions start as granted, so one that was already granted, and
                // so absent from this request, is not counted as refused. Results present in the
                // arrays then overwrite these defaults.
                Map<String, Integer> perms = new HashMap<>();
                // Initial
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                for (int i = 0; i < permissions.length; i++) {
                    // RECORD_AUDIO results are stored too but never checked, so refusing only
                    // audio keeps the screen open. For example, permissions
                    // [READ_EXTERNAL_STORAGE, RECORD_AUDIO] with results [DENIED, GRANTED] make
                    // the check below true and finish the activity.
                    perms.put(permissions[i], grantResults[i]);
                }

                if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Toast.makeText(getApplicationContext(), "App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings",
                                Toast.LENGTH_LONG).show();
                        // Closes this screen after the toast when either storage permission was
                        // refused.
                        finish();
                    }
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // Lets the exit dialog's listener run the default back behaviour
    public static void callSuperOnBackPressed(HomeActivity activity) {
        // Goes through the private helper because super.onBackPressed() can only be called from
        // inside the subclass; calling activity.onBackPressed() would only show the dialog again.
        activity.superOnBackPressed();
    }

    /**
     * Adds permission to permissionsList when it is not granted. Returns false only when the
     * permission is missing and shouldShowRequestPermissionRationale is false. It returns true
     * when the permission is granted, when a rationale applies, or below M.
     */
    public final boolean addPermissionIfDenied(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // Check for Rationale Option
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return to this screen, for example from PlayerView, any spinner or name dialog still
        // showing is closed. Both fields are null until a song dialog or task has been started.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
        }
    }

    public void loadBannerAd() {
        // The banner is built in code and added to the layoutViewAdd container, which must be a
        // LinearLayout or the cast throws.
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        View layout = findViewById(R.id.layoutViewAdd);
        mAdView.setAdUnitId(getResources().getString(R.string.banner_id));
        ((LinearLayout) layout).addView(mAdView);

        // The fixed ids are registered as test devices, so those devices receive test ads instead
        // of live ones.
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
        // HomeAdViewListener is given the container along with the activity, and it is attached
        // after loadAd has been called.
        mAdView.setAdListener(new HomeAdViewListener(this, layout));
    }

    public boolean isNetworkAvailable() {
        // True only when an active network exists and reports connecting-or-connected, available
        // and connected; the last two checks query getActiveNetworkInfo again.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public void showSongCreateDialog() {
        // Kept in the dialog field so onResume can close it; the name field and the submit view
        // are likewise kept in fields rather than locals.
        dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.song_create_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        nameEditText = dialog.findViewById(R.id.etname);
        downloadSongLayout = dialog.findViewById(R.id.txtdownloadsong);
        downloadSongLayout.setOnClickListener(new HomeNameSubmitClickListener(this));
        dialog.show();
    }

    /**
     * Starts the song request on Volley's own threads, so the task ends at once. The spinner it
     * shows stays up until the download started by SongResponseListener ends or SongErrorListener
     * fires.
     */
    public class CreateSongTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            progressDialog = new ProgressDialog(HomeActivity.this);
            progressDialog.setMessage("Creating Song...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancellable, so the user cannot back out of the wait; only onResume or the later
            // callbacks close it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            // The URL is Constants.playUrlPrefix followed by the raw songName, with no encoding
            // applied.
            songUrl = Constants.playUrlPrefix + songName;
            Request<String> stringRequest = new StringRequest(Request.Method.POST, songUrl, new SongResponseListener(), new SongErrorListener());
            BasicNetwork network = new BasicNetwork(new HurlStack());
            File cacheDir = new File(HomeActivity.this.getCacheDir(), "volley");
            // A new queue, with a disk cache under cacheDir/volley, is built for every song
            // instead of sharing one queue.
            RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
            queue.start();
            queue.add(stringRequest);
            // Stops the queue once a request finishes, on success or error, so its threads do not
            // outlive this single request.
            queue.addRequestFinishedListener(request -> queue.stop());
            // 60 000 ms timeout, one retry, and a backoff multiplier of 1.0, so the retry also
            // waits 60 s.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    public class SongResponseListener implements Response.Listener<String> {
        @Override
        public void onResponse(String response) {
            // The POST's response body is ignored; success only starts the download of the same
            // songUrl, passed as the task's first parameter.
            new DownloadSongTask(HomeActivity.this, HomeActivity.this).execute(songUrl);
        }
    }

    public class SongErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // Closes the spinner shown by CreateSongTask and reports the failure; no file has been
            // written at this point.
            progressDialog.dismiss();
            Toast.makeText(HomeActivity.this, "Song could not be created. Please try again...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads params[0] into <external storage>/<Constants.songTitle>/<songName>.mp3. It returns
     * null on success or the exception's text on failure.
     */
    public class DownloadSongTask extends AsyncTask<String, String, String> {

        public DownloadSongTask(HomeActivity owner, HomeActivity activity) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shows again the spinner that CreateSongTask created, so that task must have run
            // first or progressDialog is null.
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... params) {

            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                // This first connection only connects; the file itself is read through a second
                // stream opened by url.openStream().
                URL url = new URL(params[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                connection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(),
                        8192);

                File sdCard = Environment.getExternalStorageDirectory();
                String path = sdCard + "/" + Constants.songTitle;
                songFile = new File(path);
                // mkdir creates one level only, so the storage root must already exist; it returns
                // false without failing when the folder is already there.
                songFile.mkdir();

                // Output stream
                output = new FileOutputStream(sdCard + "/" + Constants.songTitle + "/" + songName + ".mp3");

                byte data[] = new byte[1024];

                // Copies 1 KB at a time until read returns -1, publishing an empty progress update
                // for each chunk.
                while ((count = input.read(data)) != -1) {
                    // publishing the progress
                    publishProgress(new String[1]);

                    // writing data to file
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
            } catch (Exception e) {
                // A song file begun here holds only part of the song.
                if (output != null) {
                    // Deletes the partial file by rebuilding its path from the same parts. If the
                    // failure came before output was opened, no file was created to delete.
                    new File(Environment.getExternalStorageDirectory() + "/" + Constants.songTitle + "/" + songName + ".mp3").delete();
                }
                // This text becomes onPostExecute's error argument.
                return e.toString();
            } finally {
                // Covers the failure path, where the try never reached its own close calls; on
                // success the streams are already closed and a second close does nothing.
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(String error) {
            progressDialog.dismiss();
            // doInBackground hands on its failure here: no song, so no player.
            if (error != null) {
                Toast.makeText(HomeActivity.this, "Song could not be created. Please try again...", Toast.LENGTH_SHORT).show();
                return;
            }
            // The path is rebuilt from the same parts used when saving, so it points at the
            // downloaded file.
            String path = Environment.getExternalStorageDirectory() + "/" + Constants.songTitle + "/" + songName + ".mp3";
            songFile = new File(path);
            Intent intent = new Intent(HomeActivity.this, PlayerView.class);
            // PlayerView gets the file path, the song name as its title, and isfrommain set to
            // true. CLEAR_TOP closes any activities above an existing PlayerView in the task.
            intent.putExtra("RECORD_URL", songFile.toString());
            intent.putExtra("title", songName);
            intent.putExtra("isfrommain", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }
    }

    /**
     * Reaches AppCompatActivity's back handling, skipping this class's override, which only shows
     * the dialog.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
