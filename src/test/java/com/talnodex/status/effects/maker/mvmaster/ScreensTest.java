/*
 * Checks that the preview, album and full-screen player activities each hand their VideoView the
 * expected video, building them under Robolectric. The first test seeds
 * Utils.static_video_model_data before the preview is built. The second creates files under
 * external storage before building the album, then feeds the intent recorded from the album's row
 * click into the player. The third seeds nothing, and expects the album's empty view and a player
 * that falls back to the raw tutorial resource.
 */
package com.talnodex.status.effects.maker.mvmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.talnodex.status.effects.maker.mvmaster.Retrofit.VideoData_Model;
import com.talnodex.status.effects.maker.mvmaster.download.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

/** Preview, my videos and the full-screen player. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Compares the URI the activity gave the VideoView and requires START as the last recorded
     * state, so the video must have been started as well as loaded. The shadow only records these
     * calls and decodes nothing.
     */
    private static void assertPlays(String uri, android.widget.VideoView videoView) {
        ShadowVideoView shadow = shadowOf(videoView);
        assertEquals(uri, shadow.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }

    @Test
    public void previewPlaysTheSelectedVideo() {
        VideoData_Model video = new VideoData_Model();
        video.video_name = "Red rose";
        video.video_url = "http://api.example/files/love.mp4";
        // The test expects the preview to read its video from this static field, so it is set
        // before setup(). Being static, it stays set for later tests in the same JVM.
        Utils.static_video_model_data = video;
        SwPreviewVideo_Activity preview = Robolectric.buildActivity(SwPreviewVideo_Activity.class).setup().get();
        assertEquals("Red rose", preview.video_name.getText().toString());
        assertPlays(video.video_url, preview.videoView);
    }

    @Test
    public void myVideosListsSavedVideosAndPlaysOneFullScreen() throws Exception {
        // The clip inside the hidden .temp_trimmer subfolder must not be listed: the count of 1
        // below allows only my_status.mp4 from the top level.
        File folder = new File(Environment.getExternalStorageDirectory(), "MV Master");
        new File(folder, ".temp_trimmer").mkdirs();
        new File(folder, ".temp_trimmer/video_trimer_1.mp4").createNewFile();
        File saved = new File(folder, "my_status.mp4");
        saved.createNewFile();

        SwAlbum_Activity album = Robolectric.buildActivity(SwAlbum_Activity.class).setup().get();
        assertEquals(1, album.video_list.getAdapter().getCount());
        assertEquals("my_status.mp4", album.video_list.getAdapter().getItem(0));
        assertEquals(View.GONE, album.findViewById(R.id.no_videos).getVisibility());
        // Robolectric starts no activity on click; it records the intent, which is then passed to
        // buildActivity so the player receives the album's extras.
        shadowOf(album.video_list).performItemClick(0);
        Intent play = shadowOf(album).getNextStartedActivity();

        SwFullScreenVideoActivity full = Robolectric.buildActivity(SwFullScreenVideoActivity.class, play).setup().get();
        assertPlays(Uri.fromFile(saved).toString(), full.videoView);
    }

    @Test
    public void emptyAlbumSaysSoAndThePlayerFallsBackToTheTutorial() {
        // Nothing is created in this test, so the album is expected to show its no_videos view.
        SwAlbum_Activity album = Robolectric.buildActivity(SwAlbum_Activity.class).setup().get();
        assertEquals(View.VISIBLE, album.findViewById(R.id.no_videos).getVisibility());

        SwFullScreenVideoActivity full = Robolectric.buildActivity(SwFullScreenVideoActivity.class).setup().get();
        assertPlays("android.resource://" + full.getPackageName() + "/" + R.raw.tutorial, full.videoView);
        // assertPlays only compares URI strings, so this separately checks that the tutorial
        // resource really holds data.
        assertTrue(full.getResources().openRawResourceFd(R.raw.tutorial).getLength() > 0);
    }
}
