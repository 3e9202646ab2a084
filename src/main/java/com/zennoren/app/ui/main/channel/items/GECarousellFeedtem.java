/*
 * Groups a list of Articles into one feed entry. The list reference is stored as given, and
 * equality is by identity.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.feature.content.model.protobuf.Article;

import java.util.List;

public class GECarousellFeedtem implements FeedItem {

    public final List<Article> articleList;

    public GECarousellFeedtem(final List<Article> articleList) {
        this.articleList = articleList;
    }
}
