/*
 * Handles EmptyFeedItem entries in a FeedItem list by inflating the empty feed layout into a plain
 * holder. Nothing is bound per position, so every empty entry looks the same and a holder can be
 * reused for any of them without a reset.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

public class EmptyFeedItemAdapterDelegate extends AdapterDelegate<List<FeedItem>> {

    @Override
    protected boolean isForViewType(@NonNull List<FeedItem> items, int position) {
        return items.get(position) instanceof EmptyFeedItem;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new EmptyFeedItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feed_empty, parent, false));
    }

    /**
     * The layout carries no item-specific data, so there is nothing to set here.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<FeedItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // No-op
    }

    /**
     * Wraps the inflated view without looking up any child views.
     */
    private class EmptyFeedItemViewHolder extends RecyclerView.ViewHolder {

        public EmptyFeedItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }
}
