/*
 * Article entry built from a TvShow, whose id the factory mapping sets to the show id.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.feature.content.model.protobuf.Article;

public class TvShowAsArticleFeedItem extends ArticleFeedItem {

    public TvShowAsArticleFeedItem(final Article article) {
        super(article);
    }
}
