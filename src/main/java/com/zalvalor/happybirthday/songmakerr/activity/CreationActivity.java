/*
 * Lists the files that the filter accepts in the creations folder on external storage, whose
 * folder name comes from Constants.songTitle. The files are sorted by path and their absolute
 * paths and names go to the creations adapter. A missing or unreadable folder gives an empty list
 * rather than an error.
 */
package com.zalvalor.happybirthday.songmakerr.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.constants.Constants;
import app.creation.adapter.MyCreationAdapter;
import app.listeners.CreationAdViewListener;
import app.listeners.CreationBackClickListener;
import app.listeners.Mp3FilenameFilter;
import app.util.BannerAds;
import com.zalvalor.happybirthday.songmakerr.R;

/**
 * Lists the songs made with a name, from the folder DownloadSongTask saves them in.
 */
public class CreationActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public MyCreationAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrumental_songs);
        View layout = findViewById(R.id.layoutViewAdd);
        BannerAds.load(this, layout, new CreationAdViewListener(this, layout));

        recyclerView = findViewById(R.id.recyclerview);
        findViewById(R.id.iv_back).setOnClickListener(new CreationBackClickListener(this));

        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        // listFiles returns null when the folder does not exist or cannot be read, hence the check
        // below.
        File[] files = new File(Environment.getExternalStorageDirectory(), Constants.songTitle).listFiles(new Mp3FilenameFilter(this));
        if (files != null) {
            // File ordering compares path strings, so within one folder this sorts by name; for
            // example, A.mp3 comes before B.mp3. Paths and names are filled in the same loop and
            // so stay index-aligned.
            Arrays.sort(files);
            for (File file : files) {
                paths.add(file.getAbsolutePath());
                names.add(file.getName());
            }
        }
        adapter = new MyCreationAdapter(this, paths, names);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }
}
