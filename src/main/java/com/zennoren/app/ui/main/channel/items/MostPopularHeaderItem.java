/*
 * Most-popular entry pinned to index 1; its own class keeps it unequal to
 * MostPopularArticleFeedItem.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.feature.content.model.protobuf.Article;

public class MostPopularHeaderItem extends MostPopularArticleFeedItem {

    MostPopularHeaderItem(final Article article){
        super(article, 1);
    }
}
