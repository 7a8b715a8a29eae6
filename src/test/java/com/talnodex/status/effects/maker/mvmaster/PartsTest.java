/*
 * Checks four small pieces on their own against a bare Activity. These are the image strip
 * adapter's tap callback, when the pagination listener fires, how IView measures itself, and how
 * CheckForSDCard reads the storage state.
 */
package com.talnodex.status.effects.maker.mvmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talnodex.status.effects.maker.mvmaster.download.CheckForSDCard;
import com.talnodex.status.effects.maker.mvmaster.view.IView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Image strip, load more, square image and the SD card check. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    /**
     * JUnit creates a new test instance for each method, so every test gets its own freshly set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void imageStripShowsFilesAndReportsTheTappedRow() throws Exception {
        String[] images = new String[2];
        for (int i = 0; i < images.length; i++) {
            File image = new File(activity.getCacheDir(), "frame" + i + ".jpg");
            // Each frame is a copy of the blank asset image in the cache folder, so the adapter
            // gets real file paths.
            Files.copy(Paths.get("src/main/assets/blankimage.jpg"), image.toPath());
            images[i] = image.getPath();
        }
        final View[] clicked = new View[1];
        final int[] row = {-1};
        SwImg_List_Adpter adapter = new SwImg_List_Adpter(activity, 2, images, new SwVideoEditorActivity.Click_Adapter() {
            public void click_event(View view, int i) {
                clicked[0] = view;
                row[0] = i;
            }
        });
        // The holder is created and bound by hand, with a throwaway FrameLayout as parent, so no
        // RecyclerView is needed.
        SwImg_List_Adpter.MyViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(holder, 1);
        holder.imageView.performClick();
        assertSame(holder.imageView, clicked[0]);
        assertEquals(1, row[0]);
    }

    @Test
    public void loadMoreFiresOnlyWithTheEndInView() {
        RecyclerView list = new RecyclerView(activity);
        StaggeredGridLayoutManager grid = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        list.setLayoutManager(grid);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(activity);
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                // Forty items of 100 px in two columns stack 20 deep, so each column is 2000 px
                // tall against a 500 px viewport.
                return 40;
            }
        });
        final int[] loads = {0};
        PaginationScrollListener listener = new PaginationScrollListener(grid) {
            public int getTotalPageCount() {
                return 2;
            }

            public boolean isLastPage() {
                return false;
            }

            public boolean isLoading() {
                return false;
            }

            public void loadMoreItems() {
                loads[0]++;
            }
        };
        // At the top, only about five rows per column are on screen, so this scroll event must not
        // ask for more.
        layOut(list);
        listener.onScrolled(list, 0, 10);
        assertEquals(0, loads[0]);
        // scrollToPosition takes effect on the next layout, which is why layOut runs again before
        // the scroll event is sent.
        list.scrollToPosition(39);
        layOut(list);
        listener.onScrolled(list, 0, 10);
        // With item 39 in view, and the listener neither loading nor on its last page, one scroll
        // event must load exactly once.
        assertEquals(1, loads[0]);
    }

    private static void layOut(View view) {
        // The list has no window, so it is measured and laid out by hand at exactly 400 by 500 px.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 500);
    }

    @Test
    public void squareImageTakesItsHeightAsWidth() {
        IView view = new IView(activity);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        // Given 300 px wide and 120 px high, IView must come out 120 px square, taking its width
        // from its height.
        assertEquals(120, view.getMeasuredWidth());
        assertEquals(120, view.getMeasuredHeight());
    }

    @Test
    public void sdCardCountsOnlyWhileMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(CheckForSDCard.isSDCardPresent());
        // Read-only media is mounted but must not count as present.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertFalse(CheckForSDCard.isSDCardPresent());
    }
}
