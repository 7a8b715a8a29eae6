/*
 * Scroll listener for a RecyclerView laid out by a StaggeredGridLayoutManager that calls the
 * subclass's loadMoreItems whenever the visible range reaches the last item.
 */
package com.talnodex.status.effects.maker.mvmaster;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public int pastVisibleItems;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;

    public abstract int getTotalPageCount();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    // Called when the end of the list has been scrolled into view
    public abstract void loadMoreItems();

    public PaginationScrollListener(StaggeredGridLayoutManager staggeredGridLayoutManager) {
        this.staggeredGridLayoutManager = staggeredGridLayoutManager;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = this.staggeredGridLayoutManager.getChildCount();
        int totalItemCount = this.staggeredGridLayoutManager.getItemCount();
        // Passing null makes the manager allocate one entry per span; only the first span's
        // position is used.
        int[] firstVisibleItems = this.staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
        if (firstVisibleItems != null && firstVisibleItems.length > 0) {
            this.pastVisibleItems = firstVisibleItems[0];

        }
        // Example: first visible 18, 6 children, 24 items gives 24 >= 24, so loadMoreItems runs.
        // It fires on every scroll event while at the end, and isLoading and isLastPage are not
        // consulted here; the second test excludes the -1 no-position value.
        if (this.pastVisibleItems + visibleItemCount >= totalItemCount && this.pastVisibleItems >= 0) {
            loadMoreItems();
        }
    }
}
