/*
 * Shows topic title rows in a feed. Positions holding a TopicTitleFeedItem get a full-span view
 * inflated from item_feed_topic_title, and binding writes the item's title into that view.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.TopicTitleFeedItem;
import com.zennoren.app.util.ViewUtil;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

public class TopicTitleFeedAdapterDelegate extends AdapterDelegate<List<FeedItem>> {

    @Override
    protected boolean isForViewType(@NonNull List<FeedItem> items, int position) {
        return items.get(position) instanceof TopicTitleFeedItem;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_feed_topic_title, viewGroup, false);
        ViewUtil.setFullSpan(view);
        return new TopicTitleFeedViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<FeedItem> items, int position, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        TopicTitleFeedItem titleItem = (TopicTitleFeedItem) items.get(position);
        // The inflated layout's root itself is cast to TextView. The root of item_feed_topic_title
        // must therefore be a TextView, or this cast throws ClassCastException.
        TextView textView = (TextView) viewHolder.itemView;
        textView.setText(titleItem.getTitle());
    }

    class TopicTitleFeedViewHolder extends RecyclerView.ViewHolder {

        TopicTitleFeedViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
