/*
 * Pairs a recommended TvShow with a short teaser line for one feed entry. Both are stored as
 * given, and nothing checks them for null.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.feature.content.model.protobuf.TvShow;

public class WatchTeaserItem implements FeedItem {

    public final TvShow recommendedTvShow;
    public final String shortTeaserText;

    public WatchTeaserItem(TvShow recommendedTvShow, String shortTeaserText) {
        this.recommendedTvShow = recommendedTvShow;
        this.shortTeaserText = shortTeaserText;
    }
}
