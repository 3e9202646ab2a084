/*
 * Provides the live TV header row of the watch channel. WatchHeaderItem positions get a full-span
 * view inflated from watch_live_tv_header. Binding does nothing, so the row shows only what the
 * layout itself defines.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.WatchHeaderItem;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

/**
 * Extends FeedTeaserAdapterDelegate but replaces its view type check, view creation and binding.
 */
public class WatchHeaderFeedAdapterDelegate extends FeedTeaserAdapterDelegate {
    @Override
    public boolean isForViewType(@NonNull List<FeedItem> items, int position) {
        return items.get(position) instanceof WatchHeaderItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.watch_live_tv_header, viewGroup, false);
        ViewUtil.setFullSpan(view);
        return new WatchHeaderFeedTeaserViewHolder(view);
    }

    /**
     * Left empty because the header takes no data from the item. liveTvLayout is bound but never
     * changed here.
     */
    @Override
    public void onBindViewHolder(@NonNull List<FeedItem> items,
                                 int position,
                                 @NonNull RecyclerView.ViewHolder viewHolder,
                                 @NonNull List<Object> payloads) {

    }

    class WatchHeaderFeedTeaserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.live_tv_layout)
        View liveTvLayout;

        /**
         * ButterKnife.bind fills liveTvLayout once, when the holder is created.
         */
        public WatchHeaderFeedTeaserViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
