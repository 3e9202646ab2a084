/*
 * Holds the featured TvShow list for one feed entry. The list is stored as passed and compared by
 * identity.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.feature.content.model.protobuf.TvShow;

import java.util.List;

public class WatchCatchUpTvItem implements FeedItem {

    public final List<TvShow> featuredTvShows;

    public WatchCatchUpTvItem(List<TvShow> featuredTvShows) {
        this.featuredTvShows = featuredTvShows;
    }
}
