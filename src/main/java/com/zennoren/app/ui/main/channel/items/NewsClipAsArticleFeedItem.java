/*
 * Article-backed entry for a news clip, set apart from other article items only by its class.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.feature.content.model.protobuf.Article;

public class NewsClipAsArticleFeedItem extends ArticleFeedItem {

    public NewsClipAsArticleFeedItem(final Article article) {
        super(article);
    }
}
