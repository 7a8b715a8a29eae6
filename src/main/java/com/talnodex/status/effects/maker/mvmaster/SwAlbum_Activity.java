/*
 * Builds the album screen once in onCreate. It scans one folder, keeps the matching files and
 * their names in two lists that share indexes, and maps a tapped row back to its file path for the
 * full-screen player.
 */
package com.talnodex.status.effects.maker.mvmaster;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the videos saved in the app's folder on external storage; a tap plays one full screen.
 * The trimmer's .temp_trimmer folder below it is not listed.
 */
public class SwAlbum_Activity extends AppCompatActivity {
    public ListView video_list;
    public ArrayList<File> videos = new ArrayList<>();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_activity);
        video_list = findViewById(R.id.video_list);
        video_list.setEmptyView(findViewById(R.id.no_videos));

        ArrayList<String> names = new ArrayList<>();
        // The folder is named after the app_name string; listFiles returns null when the folder is
        // missing or unreadable, which leaves both lists empty and shows the no_videos view.
        File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).listFiles();
        if (files != null) {
            for (File file : files) {
                // The suffix test is case-sensitive, so a file named clip.MP4 is skipped.
                if (file.isFile() && file.getName().endsWith(".mp4")) {
                    videos.add(file);
                    names.add(file.getName());
                }
            }
        }
        video_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        video_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes videos directly; this holds because a name is added to
                // names exactly when its file is added to videos.
                startActivity(new Intent(SwAlbum_Activity.this, SwFullScreenVideoActivity.class)
                        .putExtra(SwFullScreenVideoActivity.EXTRA_VIDEO_PATH, videos.get(position).getAbsolutePath()));
            }
        });
    }
}
