/*
 * Binds a feed row holding a WatchCatchUpTvItem to a nested RecyclerView of its featured shows.
 * Each bind builds a fresh CatchUpTvAdapter from the item's show list and picks a layout manager
 * for the device: a non-scrolling vertical staggered grid on tablets, a horizontal strip
 * otherwise. Subclasses can override getNeedsHorizontalLayout and getLayoutManager, and the holder
 * adds its spacing decoration once, when it is created.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.zennoren.app.ui.main.channel.delegate.feed.FeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.WatchCatchUpTvItem;
import com.zennoren.app.ui.main.watch.TvShowView;
import com.zennoren.app.ui.view.ItemOffsetDecoration;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

public abstract class CatchUpTvFeedAdapterDelegate extends FeedTeaserAdapterDelegate {
    private final TvShowView tvShowView;

    public CatchUpTvFeedAdapterDelegate(TvShowView tvShowView) {
        this.tvShowView = tvShowView;
    }

    @Override
    protected void onBindViewHolder(List<FeedItem> items, int position,
                                    RecyclerView.ViewHolder holder,
                                    List<Object> payloads) {
        CatchUpTvFeedAdapterViewHolder catchUpTvFeedAdapterViewHolder = (CatchUpTvFeedAdapterViewHolder) holder;
        WatchCatchUpTvItem catchUpTvItem = (WatchCatchUpTvItem) items.get(position);
        List<TvShow> liveStreams = catchUpTvItem.featuredTvShows;

        Context context = catchUpTvFeedAdapterViewHolder.itemView.getContext();
        boolean needsHorizontalLayout = getNeedsHorizontalLayout(context);
        // A new adapter per bind means a recycled row never keeps the previous item's shows.
        CatchUpTvAdapter adapter = new CatchUpTvAdapter(tvShowView, needsHorizontalLayout);
        adapter.setItems(liveStreams);
        // The layout manager is rebuilt on every bind too, so an orientation change is picked up
        // the next time the row is bound.
        catchUpTvFeedAdapterViewHolder.catchUpTvList.setLayoutManager(getLayoutManager(context));
        catchUpTvFeedAdapterViewHolder.catchUpTvList.setAdapter(adapter);
    }

    /**
     * Gets the layout manager for the catch-up TVs
     *
     * @param context the context
     */
    protected RecyclerView.LayoutManager getLayoutManager(Context context) {
        final RecyclerView.LayoutManager result;
        final boolean isPortrait = ViewUtil.isPortrait(context);
        final boolean isTablet = ViewUtil.isTablet(context);

        // Example: a tablet in landscape gets a 3-column grid and in portrait a 2-column grid,
        // while a phone gets a single horizontal row in either orientation.
        if (isTablet) {
            final int spanCount;
            if (isPortrait) {
                spanCount = 2;
            } else {
                spanCount = 3;
            }
            result = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL) {
                // Vertical scrolling is switched off so the grid does not scroll by itself and
                // vertical drags are left to the surrounding feed list.
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
        } else {
            result = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        }
        return result;
    }

    /**
     * Returns whether to use vertical or horizontal layout
     *
     * @param context the context
     * @return true to use horizontal layout; false otherwise
     */
    protected boolean getNeedsHorizontalLayout(Context context) {
        // Default is the vertical card layout; subclasses return true to request the horizontal
        // one.
        return false;
    }

    public class CatchUpTvFeedAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_catch_up_tv)
        RecyclerView catchUpTvList;

        protected CatchUpTvFeedAdapterViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // Added in the constructor rather than on bind, since RecyclerView keeps every added
            // decoration and a reused holder would otherwise stack offsets.
            catchUpTvList.addItemDecoration(new ItemOffsetDecoration(context, R.dimen.catch_up_tv_item_padding));
        }
    }
}
