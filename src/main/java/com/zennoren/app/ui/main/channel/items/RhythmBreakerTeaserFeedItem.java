/*
 * Article entry for a teaser; it reuses article equality but never matches the other article item
 * classes.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.feature.content.model.protobuf.Article;

public class RhythmBreakerTeaserFeedItem extends ArticleFeedItem {

    RhythmBreakerTeaserFeedItem(final Article article) {
        super(article);
    }
}
