/*
 * Starts the app the way the launcher does and walks through its first three screens, handing each
 * started intent to the next activity. It then prints and counts what the main screen lists.
 */
package com.talnodex.status.effects.maker.mvmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The README's start: the manifest's App, then its launcher, splash → tutorial → main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherLeadsThroughTheTutorialToTheMainScreensLists() throws Exception {
        // This is set up before any activity is built, so it is already in place when the screens
        // start loading.
        TestSupport.serveApi();
        // Robolectric does not start content providers on its own, and Picasso takes its context
        // from this one, which the grid's thumbnail loads need.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SwSplash_Activity splash = Robolectric.buildActivity(SwSplash_Activity.class, launch).setup().get();
        // Advances the main looper's clock by five seconds so delayed work posted by the splash
        // runs; by then the splash must have started the next screen and be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());

        SwTutorialActivity tutorial = Robolectric.buildActivity(SwTutorialActivity.class, next).setup().get();
        tutorial.tv_start.performClick();
        next = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(SwagMainActivity.class.getName(), next.getComponent().getClassName());

        final SwagMainActivity main = Robolectric.buildActivity(SwagMainActivity.class, next).setup().get();
        // The lists arrive asynchronously, so this polls until the static category list and the
        // video adapter are both set.
        TestSupport.waitUntil(() -> SwagMainActivity.all_category.getAdapter() != null && main.videoAdapter != null);
        System.out.println("Categories:");
        for (com.talnodex.status.effects.maker.mvmaster.Retrofit.Category_Img category
                : ((SwSubCategory_Adapter) SwagMainActivity.all_category.getAdapter()).swCategory_models) {
            System.out.println("  " + category.getCategory());
        }
        System.out.println("Latest videos:");
        for (com.talnodex.status.effects.maker.mvmaster.Retrofit.VideoData_Model video : main.videoList) {
            System.out.println("  " + (video == null ? "[ad slot]" : video.getVideo_name()));
        }
        assertEquals(3, SwagMainActivity.all_category.getAdapter().getItemCount());
        // This counts entries, not videos: the null ad slots in main.videoList are included, which
        // is why the loop above prints them as [ad slot].
        assertEquals(7, main.videoList.size());
    }
}
