/*
 * Wraps one RhythmBreakerBanner as a feed entry. With no equals override, two wrappers of the same
 * banner are different items.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.feature.content.model.protobuf.RhythmBreakerBanner;

public class RhythmBreakerBannerFeedItem implements FeedItem {

    public final RhythmBreakerBanner rhythmBreakerBanner;

    public RhythmBreakerBannerFeedItem(final RhythmBreakerBanner rhythmBreakerBanner) {
        this.rhythmBreakerBanner = rhythmBreakerBanner;
    }
}
