/*
 * Starts loading the next batch of recommendations when a downward scroll reaches the end of the
 * list. It writes the layout manager's counts into fields of RecommendationsGridFragment and calls
 * that fragment's request method. The fragment's fetchingNext flag guards against starting a
 * second request. This listener only ever sets the flag to true, so another load can begin only
 * after fetchingNext is reset to false somewhere else.
 */
package com.fentario.journal.full.HeroGrid;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class RecommendationsScrollListener extends RecyclerView.OnScrollListener {

    final RecommendationsGridFragment fragment;
    final LinearLayoutManager layoutManager;

    RecommendationsScrollListener(RecommendationsGridFragment fragment,
                                  LinearLayoutManager linearLayoutManager) {
        this.fragment = fragment;
        layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward and purely horizontal scrolls never start a load.
        if (dy > 0) {
            fragment.visibleItemCount = layoutManager.getChildCount();
            fragment.totalItemCount = layoutManager.getItemCount();
            fragment.pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

            if (!fragment.fetchingNext) {
                // With 5 rows visible, the first visible at position 15 and 20 items in total, 5 +
                // 15 ≥ 20, so the next request starts.
                if ((fragment.visibleItemCount + fragment.pastVisibleItems) >= fragment.totalItemCount) {
                    fragment.fetchingNext = true;

                    fragment.executeGetRecommendationsRequest();
                }
            }
        }
    }
}
