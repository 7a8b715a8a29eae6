/*
 * Lets the user trim an incoming video, then rescales the trimmed clip with FFmpeg and returns the
 * result to SwVideoEditorActivity through its static fields. onCreate takes the source path,
 * maximum length and target resolution from the intent and loads the video into the
 * K4LVideoTrimmer. The trimmer calls getResult with the trimmed file, which shows the export
 * overlay and starts Apply_Filer; that builds the output path and command and calls
 * executeCommand. executeCommand runs FFmpeg asynchronously, feeds its statistics into the square
 * progress bar, and on success posts finishRunnable, which publishes save_video_url, deletes the
 * trimmed file and closes the screen.
 */
package com.talnodex.status.effects.maker.mvmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ch.halcyon.squareprogressbar.SquareProgressBar;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.squareup.picasso.Picasso;
import com.talnodex.status.effects.maker.mvmaster.download.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class SwTrim_Video extends AppCompatActivity implements OnTrimVideoListener {
    /**
     * Holds the trimmed clip's path once getResult sets it; it is the FFmpeg input and the file
     * deleted after export or when leaving.
     */
    public String path;
    public Animation shake;
    /**
     * Overlay shown while exporting; its visibility decides what the back button does, and its
     * click listener only plays the shake animation.
     */
    public RelativeLayout export_video;
    /**
     * Inserted as is after scale= in the FFmpeg filter argument.
     */
    public String video_resolution;
    /**
     * Output path of the rescaled video, set before FFmpeg starts so the completion callback and
     * AfterExportRunnable can read it.
     */
    public String save_video_url;
    public Handler handler = new Handler();
    public K4LVideoTrimmer mVideoTrimmer;
    public ProgressDialog mProgressDialog;


    /**
     * Created in getResult; the back dialog's yes button cancels it.
     */
    public Apply_Filer asyntask;
    /**
     * Intent extra used as the trimmer's maximum length when it holds only digits.
     */
    public String duration;


    public FFmpeg ffmpeg;

    public int lastProgress = 0;

    /**
     * Shows the video thumbnail and the export percentage from FFmpeg statistics.
     */
    public SquareProgressBar squareProgressBar;

    // Finishes the screen once the export is done
    public Runnable finishRunnable = new AfterExportRunnable();


    public String timePattern = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";
    public long videoDurationSeconds = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trim_video);

        // This local holds the source video; the field path stays unset until the trimmer reports
        // its result.
        String path = "";
        Intent data = getIntent();
        if (data != null) {
            path = data.getStringExtra("EXTRA_VIDEO_PATH");
            duration = data.getStringExtra("duration");
           video_resolution = data.getStringExtra("video_resolution");
        }

        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        export_video = findViewById(R.id.export_video);
        export_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                export_video.startAnimation(shake);
            }
        });
        squareProgressBar = findViewById(R.id.subi2);
        // The thumbnail comes from the static Utils.static_video_model_data; the try lets setup go
        // on if loading it throws.
        try {
            if (Utils.static_video_model_data != null) {
                if (Utils.static_video_model_data.getVideo_thumb() != null) {
                    if (!isFinishing()) {
                        Picasso.get().load(Utils.static_video_model_data.getVideo_thumb()).into(squareProgressBar.getImageView());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Progress starts at 0 and updates come from the statistics callback in executeCommand.
        squareProgressBar.setColor("#ff5722");
        squareProgressBar.setProgress(0);
        squareProgressBar.setRoundedCorners(true);
        squareProgressBar.setOpacity(true);
        squareProgressBar.showProgress(true);
        squareProgressBar.setWidth(6);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(getString(R.string.trimming_progress));


        mVideoTrimmer = findViewById(R.id.timeLine);
        if (mVideoTrimmer != null) {
            // Only a non-blank path naming an existing file gets a listener and a video; otherwise
            // no trim result arrives and nothing is exported.
            if (path != null && !path.trim().isEmpty() && new File(path).exists()) {
                // For example "30" is passed to setMaxDuration as 30, while "30.5" or an empty
                // string leaves the trimmer's default limit.
                if (duration.matches("[0-9]+")) {
                    mVideoTrimmer.setMaxDuration(Integer.valueOf(duration));
                }

                mVideoTrimmer.setOnTrimVideoListener(this);
                if (new File(path).exists()) {
                    mVideoTrimmer.setVideoURI(Uri.fromFile(new File(path)));
                } else {
                    Toast.makeText(this, "File is Corrupt", Toast.LENGTH_SHORT);
                }
            }
        }

    }

    /**
     * Runs on the main thread 500 ms after a successful FFmpeg run, hands the output to
     * SwVideoEditorActivity through static fields, deletes the trimmed input, rescans storage and
     * closes the screen.
     */
    public class AfterExportRunnable implements Runnable {
        @Override
        public void run() {
            // Removes any other pending copies of this runnable so the handoff and finish happen
            // once.
            handler.removeCallbacks(finishRunnable);
            SwVideoEditorActivity.flag_video = true;
            SwVideoEditorActivity.resized_video_path_final = save_video_url;
            export_video.setVisibility(View.GONE);
            File file = new File(path);
            if (file.exists()) {
                if (file.delete()) {
                    callBroadCast();
                }
            }
            finish();
        }
    }

    /**
     * Runs the command setup off the main thread; FFmpeg itself is started asynchronously by
     * executeCommand, so the task ends before encoding does.
     */
    public class Apply_Filer extends AsyncTask<Void, Integer, Void> {

        @Override
        public void onPreExecute() {

        }

        @Override
        public Void doInBackground(Void... params) {
            return this.runTrim(params);
        }

        public Void runTrim(Void... params) {

            // The timestamp has second resolution, so names stay distinct for exports started in
            // different seconds.
            String timeStamp = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss").format(Calendar.getInstance().getTime());


            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            sb.append("/");
            sb.append(getResources().getString(R.string.app_name) + "/.temp_trimmer");
            // The hidden .temp_trimmer folder under the app-named directory is created before the
            // file name is appended; the mkdirs result is not checked.
            if (!new File(sb.toString()).exists()) {
                new File(sb.toString()).mkdirs();
            }

            sb.append("/video_trimer_");
            sb.append(timeStamp);
            sb.append(".mp4");

            // Arguments are joined with & and split on it below, so an input path, resolution or
            // output path containing & would break into extra arguments; the video is scaled and
            // the audio stream copied unchanged.
            String command = "-i&" + path + "&-filter:v&scale="+video_resolution+"&-c:a&copy&" + sb;

            String[] complexCommand = command.split("&");
            save_video_url=sb.toString();

            if (complexCommand.length != 0) {

                executeCommand(complexCommand);

            } else {
                Toast.makeText(getApplicationContext(), "Command Empty", Toast.LENGTH_SHORT).show();
            }

            return null;

        }


    }

    /**
     * On API 14 and above the root of external storage is passed to the media scanner with the
     * completion ignored; older versions broadcast ACTION_MEDIA_MOUNTED for that root instead.
     */
    public void callBroadCast() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            MediaScannerConnection.scanFile(this, new String[]{Environment.getExternalStorageDirectory().toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        } else {
            try {
                String filePath = String.valueOf(Environment.getExternalStorageDirectory());
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + filePath)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the export overlay is visible the user must confirm leaving; otherwise the trimmed
        // file is deleted and the screen closes at once.
        if (export_video.getVisibility() == View.VISIBLE) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_confirm_back);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView cancel = dialog.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button yes_btn = dialog.findViewById(R.id.yes);
            yes_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Yes deletes the trimmed file, cancels the task and finishes even if either
                    // step throws.
                    dialog.dismiss();
                    try {

                        File file = new File(path);
                        if (file.exists()) {
                            if (file.delete()) {
                                callBroadCast();
                            }
                        }
                        asyntask.cancel(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                }
            });

            Button no_btn = dialog.findViewById(R.id.no);
            no_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            dialog.show();
        } else {
            try {
                File file = new File(path);
                if (file.exists()) {
                    if (file.delete()) {
                        callBroadCast();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    /**
     * Returns the percent of done over total, capped at 100; e.g. 4500 of 9000 gives 50. A total
     * of 0 gives 100 when done > 0 (Infinity cast) and 0 when done is 0 (NaN cast).
     */
    private int Get_Percentages(int done, int total) {
        int percent = (int) (((float) done) / ((float) total) * 100.0f);
        if (percent >= 100) {
            return 100;
        }
        return percent;
    }


    /**
     * Reads the source duration in milliseconds with MediaPlayer, starts FFmpeg without blocking,
     * and maps FFmpeg's statistics onto the progress bar; duration is final so the statistics
     * callback can capture it.
     */
    public void executeCommand(final String[] args) {

        final int duration;

        // The player is created only to read the clip's length and is released right after.
        MediaPlayer mp = MediaPlayer.create(this, Uri.parse(path));
        duration = mp.getDuration();

        try {
            videoDurationSeconds = TimeUnit.MILLISECONDS.toSeconds(mp.getDuration());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mp.release();

        // The completion callback may run off the main thread, so both outcomes post their UI work
        // to the main looper.
        FFmpeg.executeAsync(args, new ExecuteCallback() {



            public void apply(long executionId, final int returnCode) {
                // Resets statistics and swaps in an empty callback so late statistics no longer
                // move the progress bar once FFmpeg has finished.
                Config.resetStatistics();

                Config.enableStatisticsCallback(new StatisticsCallback() {

                    @Override
                    public void apply(Statistics statistics) {

                    }
                });


                // 0 means FFmpeg finished successfully
                if (returnCode == 0) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            // MediaScannerConnection provides a way for applications to pass a
                            // newly created or downloaded media file to the media scanner service.
                            // The media scanner service will read metadata from the file and add
                            // the file to the media content provider.
                            MediaScannerConnection.scanFile(getApplicationContext(),
                                    new String[]{new File(save_video_url).
                                            getAbsolutePath()}, new String[]{"mp4"}, null);
                            // The 500 ms delay gives the scan request time to be issued before the
                            // screen closes.
                            handler.postDelayed(finishRunnable, 500);


                        }
                    });
                } else {


                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SwTrim_Video.this, "Failed..", Toast.LENGTH_SHORT).show();
                        }
                    });


                }
            }
        });


        Config.resetStatistics();

        // Registered after executeAsync returns, so the bar follows the run that was just started.
        Config.enableStatisticsCallback(new StatisticsCallback() {

            @Override
            public void apply(Statistics statistics) {


                // statistics.getTime() is the encoded time in milliseconds, the same unit as
                // duration, so 3000 of 12000 shows 25.
                int progress = Get_Percentages(statistics.getTime(), duration);

                squareProgressBar.setProgress(progress);


            }
        });
    }


    private void fire_Command(final String[] args) {
        try {
            executeCommand(args);
        } catch (Exception ex) {

        }
    }

    private int progress_matcher(String line) {
        int progress = 0;
        try {
            //video contains data like: time=00:05:25.68
            //I'm using regex to get the time string so it can be split
            Pattern r = Pattern.compile(timePattern);
            Matcher m = r.matcher(line);
            if (!TextUtils.isEmpty(line) && line.contains("time=")) {
                long totalVideoDuration = videoDurationSeconds;
                //we get the time string
                while (m.find()) {
                    try {
                        String out = m.group();
                        String timeString = out.substring(out.lastIndexOf('=') + 1);
                        String[] timeParts = timeString.split(":");
                        float timeInSecond = Float.valueOf(timeParts[0]) * 60 * 60 +
                                Float.valueOf(timeParts[1]) * 60 + Float.valueOf(timeParts[2]);
                        int percentage = (int) (timeInSecond * 100 / totalVideoDuration);
                        progress = percentage;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return progress;
                    }
                }
                lastProgress = progress;
            } else {

                progress = lastProgress;
            }
        } catch (Exception ex) {
            progress = 0;
            ex.printStackTrace();
        }
        return progress;
    }


    /**
     * Called when the user cancels trimming: closes the dialog, releases the trimmer and leaves
     * without exporting.
     */
    @Override
    public void cancelAction() {
        mProgressDialog.cancel();
        mVideoTrimmer.destroy();
        finish();
    }

    /**
     * Receives the trimmed clip; path must be set before the task starts because runTrim and
     * executeCommand read it.
     */
    @Override
    public void getResult(Uri uri) {
        mProgressDialog.cancel();

        // The overlay change is posted to the UI thread, since this callback may arrive from a
        // worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                export_video.setVisibility(View.VISIBLE);
            }
        });


        path = uri.getPath();


        asyntask = new Apply_Filer();
        asyntask.execute();

    }


}
