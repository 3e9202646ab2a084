/*
 * Combines the watch, TV show, episode and load-more view contracts into the single interface that
 * FeaturedPresenter drives. It adds one call that hands over the full list of feed rows to
 * display.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import com.zennoren.app.ui.main.channel.LoadMoreListener;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.watch.EpisodeView;
import com.zennoren.app.ui.main.watch.TvShowView;
import com.zennoren.app.ui.main.watch.WatchMvpView;

import java.util.List;

public interface FeaturedMvpView extends WatchMvpView, TvShowView, EpisodeView, LoadMoreListener {

    void showFeaturedItems(List<FeedItem> feedItems);
}
