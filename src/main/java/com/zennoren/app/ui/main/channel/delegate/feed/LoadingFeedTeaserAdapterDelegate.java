/*
 * Shows a full-width loading row at the end of a feed and uses its binding as the trigger to fetch
 * the next page. Each bind of a LoadMoreFeedItem with a non-negative lastModified calls onLoadMore
 * with a page size of 20, that timestamp as a string, and the item's topic id. Binding happens
 * when the row is shown or rebound, so a request is made each time this occurs.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.channel.LoadMoreListener;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.LoadMoreFeedItem;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

public class LoadingFeedTeaserAdapterDelegate extends FeedTeaserAdapterDelegate {

    /**
     * Page size passed with every load-more request.
     */
    private static final int MORE_ARTICLES_COUNT = 20;

    private LoadMoreListener loadMoreListener;

    public LoadingFeedTeaserAdapterDelegate(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedItem> items, int position) {
        // Claims only LoadMoreFeedItem rows, so the cast in onBindViewHolder holds.
        return items.get(position) instanceof LoadMoreFeedItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_load_more, parent, false);
        // Full span keeps the loader on its own line across all grid columns.
        ViewUtil.setFullSpan(view);
        return new LoadingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<FeedItem> items, int position,
                                 @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        LoadMoreFeedItem loadMoreFeedItem = (LoadMoreFeedItem) items.get(position);
        // A negative lastModified makes the bind do nothing, so no request is sent for that item.
        if (loadMoreFeedItem.getLastModified() < 0) {
            return;
        }
        // Example: an item with lastModified 1500 and topic id "t" leads to onLoadMore(20, "1500",
        // "t").
        loadMoreListener.onLoadMore(MORE_ARTICLES_COUNT, loadMoreFeedItem.getLastModified().toString(),
                loadMoreFeedItem.getTopicId());
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {

        LoadingViewHolder(View view) {
            super(view);
            // The holder declares no bound fields, so this bind attaches no view references.
            ButterKnife.bind(this, view);
        }

    }
}
