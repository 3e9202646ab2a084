/*
 * Declares the watch channel view: feed-channel and TV-show calls plus live TV, schedules,
 * catch-up, appending or refreshing items, and reading or updating the news-clips category.
 */
package com.zennoren.app.ui.main.channel;

import android.content.Context;

import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.watch.TvShowView;

import java.util.List;

public interface WatchChannelMvpView extends FeedChannelMvpView, TvShowView {
    void showLiveTv(String channelId);

    void showTvSchedules();

    void showCatchUpTv();

    void addItems(List<FeedItem> items);

    void refreshItem(int position);

    String getNewsClipsCategory();

    void updateNewsClipsCategory(String category);

    Context getContext();
}
