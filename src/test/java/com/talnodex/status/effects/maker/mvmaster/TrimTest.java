/*
 * Trims a copy of a sample clip in SwTrim_Video and follows the export under Robolectric, using
 * the real ffmpeg and ffprobe programs on the machine. open() copies love.mp4 into a per-test
 * folder and starts the activity with its path, a duration and a resolution as extras. The Save
 * and Cancel buttons are found by their labels inside the trimmer view. The success test waits for
 * the export to finish, then reads the static fields of SwVideoEditorActivity and probes the
 * output's size and length. The failure test uses a resolution that is not a size and expects a
 * toast, a back confirmation that can be dismissed, and Cancel to leave.
 */
package com.talnodex.status.effects.maker.mvmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

/** Trim, then rescale the trimmed clip with FFmpeg and hand it to the editor. */
@RunWith(RobolectricTestRunner.class)
public class TrimTest {
    /**
     * Each test gets a fresh folder, which is deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * MediaInfo(1000, 0) gives every data source a 1000 ms duration and no preparation delay.
     */
    @Before
    public void mediaPlayerKnowsTheClips() {
        // Robolectric's MediaPlayer decodes nothing: it is told the trimmed clip's length.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private SwTrim_Video open(String resolution) throws Exception {
        File source = new File(folder.getRoot(), "source.mp4");
        Files.copy(Paths.get("stubs/api/files/love.mp4"), source.toPath());
        Intent intent = new Intent().putExtra("EXTRA_VIDEO_PATH", source.getPath())
                .putExtra("duration", "1").putExtra("video_resolution", resolution);
        return Robolectric.buildActivity(SwTrim_Video.class, intent).setup().get();
    }

    /**
     * Finds a button inside the trimmer by its label; get(0) throws if no view carries that text.
     */
    private static View control(SwTrim_Video trim, String text) {
        ArrayList<View> found = new ArrayList<>();
        trim.mVideoTrimmer.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void savedClipIsRescaledIntoTheTempFolderAndHandedOn() throws Exception {
        SwTrim_Video trim = open("90:160");
        // Cleared first so the check below proves this run set the flag; the field is static and
        // outlives other tests.
        SwVideoEditorActivity.flag_video = false;
        control(trim, "Save").performClick();
        // The ffmpeg callbacks arrive on a worker thread, so both steps are awaited by polling,
        // first the export view becoming visible and then finish().
        TestSupport.waitUntil(() -> trim.export_video.getVisibility() == View.VISIBLE);
        TestSupport.waitUntil(trim::isFinishing);

        assertTrue(SwVideoEditorActivity.flag_video);
        File result = new File(SwVideoEditorActivity.resized_video_path_final);
        // The rescaled clip is expected in the hidden .temp_trimmer folder under MV Master, with a
        // name made of video_trimer_, digits and underscores.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "MV Master/.temp_trimmer"), result.getParentFile());
        assertTrue(result.getName().matches("video_trimer_[0-9_]+\\.mp4"));
        // The file at trim.path must no longer exist once the clip has been handed on.
        assertFalse(new File(trim.path).exists());
        // ffprobe prints the first video stream's width and height and the container's duration,
        // one key=value line each, with no section wrappers (nw=1), in that order.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height:format=duration", "-of", "default=nw=1", result.getPath()).start();
        String[] facts = new String(probe.getInputStream().readAllBytes()).split("\n");
        // The requested "90:160" must become a 90 by 160 frame.
        assertEquals("width=90", facts[0]);
        assertEquals("height=160", facts[1]);
        // The duration extra asks for one second; 1.5 leaves slack above that for the cut.
        assertTrue(Double.parseDouble(facts[2].substring("duration=".length())) < 1.5);
    }

    @Test
    public void failedExportToastsBackAsksFirstAndCancelLeaves() throws Exception {
        // The test expects the rescale to fail on this value and report the failure as the
        // "Failed.." toast.
        SwTrim_Video trim = open("not-a-size");
        control(trim, "Save").performClick();
        TestSupport.waitUntil(() -> "Failed..".equals(ShadowToast.getTextOfLatestToast()));

        // Back is expected to ask for confirmation in a dialog rather than leave at once.
        trim.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Choosing no must close the dialog and keep the activity open.
        confirm.findViewById(R.id.no).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(trim.isFinishing());

        // Cancel in the trimmer is expected to finish the activity without asking.
        control(trim, "Cancel").performClick();
        assertTrue(trim.isFinishing());
    }
}
