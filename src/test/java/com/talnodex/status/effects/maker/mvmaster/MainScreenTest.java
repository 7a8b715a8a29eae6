/*
 * Each test opens SwagMainActivity against the served API and waits for its asynchronous lists. It
 * then drives a tap, the popup menu or Back, and checks the started intents, toasts and views.
 * Several views are read as static fields of SwagMainActivity rather than through the instance.
 */
package com.talnodex.status.effects.maker.mvmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.talnodex.status.effects.maker.mvmaster.download.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The main screen's lists, taps, menu and Back. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void serve() throws Exception {
        TestSupport.serveApi();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private SwagMainActivity openMain() throws Exception {
        final SwagMainActivity main = Robolectric.buildActivity(SwagMainActivity.class).setup().get();
        // Position 2 is the last category the tests tap, so its holder must exist before the
        // helper returns.
        TestSupport.waitUntil(() -> main.videoAdapter != null
                && SwagMainActivity.all_category.findViewHolderForAdapterPosition(2) != null);
        // Drops the intents recorded while the screen opened, so each later getNextStartedActivity
        // sees only what the test itself triggered.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private void goOffline(Context context) {
        // A null active network reads as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void offlineShowsOnlyTheAnimation() throws Exception {
        goOffline(RuntimeEnvironment.getApplication());
        SwagMainActivity main = Robolectric.buildActivity(SwagMainActivity.class).setup().get();
        // Offline, the screen must show the animation: the test waits for its composition, then
        // checks that neither adapter was set.
        TestSupport.waitUntil(() -> main.lottieAnimationView.getComposition() != null);
        assertEquals(View.VISIBLE, main.lottieAnimationView.getVisibility());
        assertNull(SwagMainActivity.all_category.getAdapter());
        assertNull(main.videoAdapter);
    }

    @Test
    public void pickingACategoryLoadsItsVideosOrNoData() throws Exception {
        final SwagMainActivity main = openMain();
        assertEquals(View.GONE, main.lottieAnimationView.getVisibility());
        RecyclerView.Adapter latest = main.videoAdapter;
        ((SwSubCategory_Adapter.MyViewHolder) SwagMainActivity.all_category.findViewHolderForAdapterPosition(1)).cat_img.performClick();
        // selectedCat is set on the tap itself, before any reply arrives, to the second category's
        // id.
        assertEquals("2", SwagMainActivity.selectedCat);
        // Comparing against the saved adapter makes the test wait for the replacement list, not
        // the first one.
        TestSupport.waitUntil(() -> main.videoAdapter != latest);
        assertEquals(3, main.videoList.size());
        assertEquals("Diwali lights", main.videoList.get(0).getVideo_name());

        ((SwSubCategory_Adapter.MyViewHolder) SwagMainActivity.all_category.findViewHolderForAdapterPosition(2)).cat_img.performClick();
        // The third category's request must end with no_data shown and the video list hidden.
        TestSupport.waitUntil(() -> SwagMainActivity.no_data.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, SwagMainActivity.all_videos.getVisibility());

        goOffline(main);
        ((SwSubCategory_Adapter.MyViewHolder) SwagMainActivity.all_category.findViewHolderForAdapterPosition(0)).cat_img.performClick();
        assertEquals("Please Connect to Internet.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAVideoOpensItsPreviewOnceAndAnAdSlotShowsABanner() throws Exception {
        // App.Click is static and may still be true after an earlier test, which would swallow the
        // first tap.
        App.Click = false;
        SwagMainActivity main = openMain();
        TestSupport.waitUntil(() -> SwagMainActivity.all_videos.findViewHolderForAdapterPosition(0) != null);
        View first = SwagMainActivity.all_videos.findViewHolderForAdapterPosition(0).itemView;
        first.performClick();
        // The tapped model is handed over by reference, not through the intent.
        assertSame(main.videoList.get(0), Utils.static_video_model_data);
        assertEquals(SwPreviewVideo_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The second tap starts nothing, because App.Click stays set while this activity has not
        // resumed.
        first.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // The ad row is created and bound by hand; binding checks only the holder type, so
        // position 5 is never looked up in the list.
        SwVideo_Adapter.AdViewHolder slot = (SwVideo_Adapter.AdViewHolder) main.videoAdapter.createViewHolder(SwagMainActivity.all_videos, SwVideo_Adapter.TYPE_AD);
        main.videoAdapter.bindViewHolder(slot, 5);
        assertSame(slot.ad_error, main.fbAdErrorText);
        assertTrue(slot.ad_container.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void menuAndInstagramOpenTheirPages() throws Exception {
        SwagMainActivity main = openMain();
        main.instaIcon.performClick();
        assertEquals("https://www.instagram.com/example.profile/", shadowOf(main).getNextStartedActivity().getDataString());

        main.morePopIcon.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
        MenuItem privacy = popup.getMenu().findItem(R.id.privacy);
        // The listener must report the privacy item as handled.
        assertTrue(listener.onMenuItemClick(privacy));
        assertEquals("https://privacy.example/policy.html", shadowOf(main).getNextStartedActivity().getDataString());
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.rate_app));
        assertEquals("http://play.google.com/store/apps/details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.share_app));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT, and its text must end with
        // this package's id.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + main.getPackageName()));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        SwagMainActivity main = openMain();
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Waiting 2.1 seconds passes the two-second window, so the next press only shows the toast
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This press comes right after the previous one, inside the window, so the activity
        // finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
