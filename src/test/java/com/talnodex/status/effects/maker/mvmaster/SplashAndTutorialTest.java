/*
 * Exercises the splash and tutorial screens under Robolectric, whose main looper runs delayed work
 * only when its clock is idled. The splash tests check verifyInstallerId against recorded
 * installer names. They also step the clock around the five second mark to catch the exact moment
 * the tutorial opens, and check that a destroyed splash launches nothing. The tutorial tests click
 * its views and read which activity was recorded as started and whether the tutorial finished. The
 * offline test first clears the active network, and then expects a toast for every tap and no
 * navigation at all.
 */
package com.talnodex.status.effects.maker.mvmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The splash's route and store check and the tutorial's taps online and offline. */
@RunWith(RobolectricTestRunner.class)
public class SplashAndTutorialTest {

    @Test
    public void splashCountsOnlyStoreInstallsForItsAd() {
        SwSplash_Activity splash = Robolectric.buildActivity(SwSplash_Activity.class).setup().get();
        // No installer has been recorded yet, so the check must fail when the installer name is
        // missing.
        assertFalse(splash.verifyInstallerId(splash));
        splash.getPackageManager().setInstallerPackageName(splash.getPackageName(), "com.android.vending");
        assertTrue(splash.verifyInstallerId(splash));
        // Any other store's name fails too, so the check must match the one package name exactly,
        // not merely require that some installer exists.
        splash.getPackageManager().setInstallerPackageName(splash.getPackageName(), "com.example.store");
        assertFalse(splash.verifyInstallerId(splash));
    }

    @Test
    public void splashOpensTheTutorialAfterFiveSeconds() {
        SwSplash_Activity splash = Robolectric.buildActivity(SwSplash_Activity.class).setup().get();
        // 4900 ms leaves the splash's delay unmet, so nothing may have started and the splash must
        // still be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // The extra 100 ms brings the clock to exactly 5000 ms, at which point the tutorial must
        // have been started and the splash finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(SwTutorialActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // This splash is destroyed before its delay ends, so the following five seconds must not
        // launch anything from it.
        ActivityController<SwSplash_Activity> closed = Robolectric.buildActivity(SwSplash_Activity.class).setup();
        closed.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(closed.get()).getNextStartedActivity());
    }

    @Test
    public void tutorialOpensItsScreensOnline() {
        // Robolectric reports a connected network by default, so these taps take the online path.
        SwTutorialActivity tutorial = Robolectric.buildActivity(SwTutorialActivity.class).setup().get();
        tutorial.myvideos.performClick();
        assertEquals(SwAlbum_Activity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        // The album opens on top of the tutorial, which must stay open.
        assertFalse(tutorial.isFinishing());
        tutorial.iv_play.performClick();
        assertEquals(SwFullScreenVideoActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());

        // A fresh tutorial is built because iv_close is expected to finish the activity it is
        // clicked on.
        tutorial = Robolectric.buildActivity(SwTutorialActivity.class).setup().get();
        tutorial.iv_close.performClick();
        assertEquals(SwagMainActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void tutorialOfflineOnlyShowsAToast() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the app is expected to treat itself as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SwTutorialActivity tutorial = Robolectric.buildActivity(SwTutorialActivity.class).setup().get();
        tutorial.tv_start.performClick();
        assertEquals("Please connect to internet", ShadowToast.getTextOfLatestToast());
        tutorial.iv_close.performClick();
        tutorial.iv_play.performClick();
        // All three taps must each show a toast, with no activity started and nothing finished.
        assertEquals(3, ShadowToast.shownToastCount());
        assertNull(shadowOf(tutorial).getNextStartedActivity());
        assertFalse(tutorial.isFinishing());
    }
}
