/*
 * Stand-in for K4LVideoTrimmer (life.knowledge4:videotrimmer, not served here): shows the video
 * with a Save and a Cancel control. Save cuts the clip to at most the maximum duration, through
 * the mobile-ffmpeg stand-in, into a new file in the cache folder and hands its Uri to getResult
 * on the ffmpeg thread; Cancel calls cancelAction.
 */
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class K4LVideoTrimmer extends FrameLayout {
    private final VideoView videoView;
    private Uri videoUri;
    private int maxDuration;
    private OnTrimVideoListener listener;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        LinearLayout controls = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                listener.cancelAction();
            }
        });
        Button save = new Button(context);
        save.setText("Save");
        save.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                save();
            }
        });
        controls.addView(cancel);
        controls.addView(save);
        addView(controls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /** The longest clip Save may keep, in seconds. */
    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.listener = listener;
    }

    public void setVideoURI(Uri videoUri) {
        this.videoUri = videoUri;
        videoView.setVideoURI(videoUri);
        videoView.start();
    }

    public void destroy() {
        videoView.stopPlayback();
    }

    private void save() {
        final File trimmed = new File(getContext().getCacheDir(), "trimmed_" + System.currentTimeMillis() + ".mp4");
        ArrayList<String> args = new ArrayList<>(Arrays.asList("-i", videoUri.getPath()));
        if (maxDuration > 0) {
            args.addAll(Arrays.asList("-t", String.valueOf(maxDuration)));
        }
        args.addAll(Arrays.asList("-c", "copy", trimmed.getPath()));
        FFmpeg.executeAsync(args.toArray(new String[0]), new ExecuteCallback() {
            public void apply(long executionId, int returnCode) {
                if (returnCode == 0) {
                    listener.getResult(Uri.fromFile(trimmed));
                }
            }
        });
    }
}
