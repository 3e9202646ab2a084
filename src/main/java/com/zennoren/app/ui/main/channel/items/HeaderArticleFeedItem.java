/*
 * A separate class, so getClass-based equality never matches a plain ArticleFeedItem.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.feature.content.model.protobuf.Article;

public class HeaderArticleFeedItem extends ArticleFeedItem {

    HeaderArticleFeedItem(Article article) {
        super(article);
    }
}
