/*
 * Shows the chosen video's name and streams its url straight away; the intent carries nothing,
 * because the model comes from a static field.
 */
package com.talnodex.status.effects.maker.mvmaster;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.talnodex.status.effects.maker.mvmaster.Retrofit.VideoData_Model;
import com.talnodex.status.effects.maker.mvmaster.download.Utils;

/**
 * Plays the video that was tapped on the main screen, kept in Utils.static_video_model_data.
 */
public class SwPreviewVideo_Activity extends AppCompatActivity {
    public VideoView videoView;
    public TextView video_name;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_activity);
        videoView = findViewById(R.id.video_view);
        video_name = findViewById(R.id.video_name);

        // The adapter sets this field before it starts this screen, so it must be non-null when
        // onCreate runs; it is read once here.
        VideoData_Model video = Utils.static_video_model_data;
        video_name.setText(video.getVideo_name());
        videoView.setVideoURI(Uri.parse(video.getVideo_url()));
        videoView.start();
    }
}
