/*
 * Chooses the source from the intent in onCreate and starts playback at once. The full-screen
 * window flag is added before the layout is set, which hides the status bar.
 */
package com.talnodex.status.effects.maker.mvmaster;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Plays the file named by EXTRA_VIDEO_PATH full screen; without one, the tutorial video.
 */
public class SwFullScreenVideoActivity extends AppCompatActivity {
    public static final String EXTRA_VIDEO_PATH = "EXTRA_VIDEO_PATH";
    public VideoView videoView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fullscreen_activity);
        videoView = findViewById(R.id.full_video);

        // SwAlbum_Activity sends an absolute path here; with no extra, the raw tutorial plays
        // through an android.resource URI built from the package name and the resource id.
        String path = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
        if (path != null) {
            videoView.setVideoURI(Uri.fromFile(new File(path)));
        } else {
            videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.tutorial));
        }
        videoView.start();
    }
}
