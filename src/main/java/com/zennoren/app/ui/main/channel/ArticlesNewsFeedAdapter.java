/*
 * Keeps the feed rows in one list that every method here works on. Replacing, appending and
 * clearing each send the matching change notice so the list view stays in step with the rows.
 */
package com.zennoren.app.ui.main.channel;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.zennoren.app.ui.main.channel.items.FeedItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The feed lists' adapter: the rows are feed items, each drawn by the first added delegate that
 * takes its type.
 */
public class ArticlesNewsFeedAdapter extends ListDelegationAdapter<List<FeedItem>> {

    @Inject
    public ArticlesNewsFeedAdapter() {
        setItems(new ArrayList<>());
    }

    public void addDelegate(AdapterDelegate<List<FeedItem>> delegate) {
        delegatesManager.addDelegate(delegate);
    }

    public List<FeedItem> getFeedItems() {
        // Returns the live row list, the same object the adapter draws from.
        return items;
    }

    public FeedItem getFeedByPosition(int position) {
        return items.get(position);
    }

    public void setFeedItems(List<FeedItem> feedItems) {
        // Copies the given list, so the caller's later changes to it do not reach the rows, and
        // rows appended through addFeedItems do not touch the caller's list.
        setItems(new ArrayList<>(feedItems));
        notifyDataSetChanged();
    }

    public void addFeedItems(List<FeedItem> feedItems) {
        // Example: with 10 rows, adding 5 reports an insert of 5 rows starting at position 10.
        int start = items.size();
        items.addAll(feedItems);
        notifyItemRangeInserted(start, feedItems.size());
    }

    public void clearFeedItems() {
        items.clear();
        notifyDataSetChanged();
    }
}
