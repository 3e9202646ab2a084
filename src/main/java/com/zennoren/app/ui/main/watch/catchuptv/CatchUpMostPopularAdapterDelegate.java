/*
 * Delegate for the most-popular catch-up row. It reuses the shared TV show feed rendering from
 * CatchUpTvFeedAdapterDelegate and supplies its own layout, its item match and a horizontal list.
 * The nested list switches to horizontal only on tablets.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.WatchCatchUpTvItem;
import com.zennoren.app.ui.main.watch.TvShowView;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

class CatchUpMostPopularAdapterDelegate extends CatchUpTvFeedAdapterDelegate {

    /**
     * The parameter name TvShowView shadows the interface name inside this constructor.
     */
    CatchUpMostPopularAdapterDelegate(TvShowView TvShowView) {
        super(TvShowView);
    }

    @Override
    public boolean isForViewType(List<FeedItem> items, int position) {
        // Claims WatchCatchUpTvItem entries for this row.
        return items.get(position) instanceof WatchCatchUpTvItem;
    }

    @Override
    protected boolean getNeedsHorizontalLayout(Context context) {
        return ViewUtil.isTablet(context);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager(Context context) {
        // Left-to-right scrolling without reversal.
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View catchUpRecycler = inflater.inflate(R.layout.catch_up_most_popular, parent, false);
        // Full span is applied when the view is created, before the holder is returned.
        ViewUtil.setFullSpan(catchUpRecycler);
        return new CatchUpTvFeedAdapterViewHolder(catchUpRecycler);
    }
}
