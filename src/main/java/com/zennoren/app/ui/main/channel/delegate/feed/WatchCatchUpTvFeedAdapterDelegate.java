/*
 * Draws the catch-up TV section of the watch channel. It reuses the parent
 * CatchUpTvFeedAdapterDelegate's binding but claims WatchCatchUpTvItem positions instead. It
 * inflates its own watch_catch_up_tv layout with an extra more button, and that button calls
 * showCatchUpTv on the WatchChannelMvpView.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.channel.WatchChannelMvpView;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.WatchCatchUpTvItem;
import com.zennoren.app.ui.main.watch.catchuptv.CatchUpTvFeedAdapterDelegate;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

public class WatchCatchUpTvFeedAdapterDelegate extends CatchUpTvFeedAdapterDelegate {

    /**
     * The view is kept here as well as passed to the parent, because the button listener in this
     * class needs it.
     */
    private final WatchChannelMvpView watchChannelMvpView;

    public WatchCatchUpTvFeedAdapterDelegate(WatchChannelMvpView watchChannelMvpView) {
        super(watchChannelMvpView);
        this.watchChannelMvpView = watchChannelMvpView;
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedItem> items, int position) {
        return items.get(position) instanceof WatchCatchUpTvItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.watch_catch_up_tv, viewGroup, false);
        ViewUtil.setFullSpan(view);
        return new WatchCatchUpTvFeedTeaserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<FeedItem> items,
                                 int position,
                                 @NonNull RecyclerView.ViewHolder viewHolder,
                                 @NonNull List<Object> payloads) {
        // The parent's binding runs first and fills the shared views. This works only because the
        // holder created here extends the parent's holder type.
        super.onBindViewHolder(items, position, viewHolder, payloads);

        WatchCatchUpTvFeedTeaserViewHolder holder = (WatchCatchUpTvFeedTeaserViewHolder) viewHolder;

        // The listener is set again on every bind, replacing any earlier one on a recycled holder.
        holder.moreCatchUpTvButton.setOnClickListener(v -> watchChannelMvpView.showCatchUpTv());
    }

    /**
     * Extends the parent holder so the parent's onBindViewHolder can cast and fill it. The extra
     * button is filled by the matching _ViewBinding class.
     */
    class WatchCatchUpTvFeedTeaserViewHolder extends CatchUpTvFeedAdapterDelegate.CatchUpTvFeedAdapterViewHolder {

        @BindView(R.id.button_more_catch_up_tv)
        Button moreCatchUpTvButton;

        WatchCatchUpTvFeedTeaserViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
