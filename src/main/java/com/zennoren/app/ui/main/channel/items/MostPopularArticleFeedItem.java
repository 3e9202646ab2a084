/*
 * Article entry that also records its position in a most-popular list.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.feature.content.model.protobuf.Article;

public class MostPopularArticleFeedItem extends ArticleFeedItem {

    public final int index;

    MostPopularArticleFeedItem(final Article article, final int index){
        super(article);
        this.index = index;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The article comparison comes from ArticleFeedItem and index is checked after it: the
        // same article at index 2 and 3 gives unequal items.
        if (!super.equals(o)) return false;

        final MostPopularArticleFeedItem that = (MostPopularArticleFeedItem) o;

        return index == that.index;

    }

    @Override
    public int hashCode() {
        // Combines as 31 * articleHash + index; for example, an article hash of 5 and index 2 give
        // 157.
        int result = super.hashCode();
        result = 31 * result + index;
        return result;
    }
}
