/*
 * A ViewPager that builds and owns its own SwipableCellAdapter at construction, so callers pass
 * data through update rather than setAdapter. update hands the listener and the recommendation
 * response to that adapter and then notifies it. getItem returns the adapter's page for a
 * position. Each scroll step is passed on, with the pager itself, to an optional
 * OnPagerPageChangeListener.
 */
package com.fentario.journal.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.fentario.OBSDK.Entities.OBRecommendationsResponse;
import com.fentario.journal.R;
import com.fentario.journal.full.OBWidgetListener;

public class SwipableCellViewPager extends ViewPager {

    private OnPagerPageChangeListener onPageChangeListener;
    private SwipableCellAdapter adapter;

    public SwipableCellViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new SwipableCellAdapter(getContext());
        setAdapter(adapter);
        postInit();
    }

    public void update(OBRecommendationsResponse response, OBWidgetListener listener) {
        adapter.setObListener(listener);

        adapter.setRecommendationsResponse(response);
        // The notify call comes last, so the pages are rebuilt with both the new listener and the
        // new response already in place.
        adapter.notifyDataSetChanged();
    }

    public ViewGroup getItem(int position) {
        return adapter.getItem(position);
    }

    private void postInit() {
        setHorizontalFadingEdgeEnabled(true);
        // The fade length is given in pixels.
        setFadingEdgeLength(30);
        setPageMargin(getResources().getDimensionPixelOffset(R.dimen.viewpager_margin));
        // Keeps up to 10 pages on each side of the current one attached instead of destroying them
        // while swiping.
        setOffscreenPageLimit(10);
    }

    public void setOnPagerChangeListener(OnPagerPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The super call runs first so ViewPager keeps its own scroll handling before the optional
        // listener runs.
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(this, position, positionOffset, positionOffsetPixels);
        }
    }
}
