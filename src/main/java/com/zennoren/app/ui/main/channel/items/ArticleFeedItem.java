/*
 * Wraps one Article as a feed entry whose equality, hash and id all come from that article.
 * Because equals checks getClass, a subclass instance never equals a plain ArticleFeedItem.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.feature.content.model.protobuf.Article;

public class ArticleFeedItem implements FeedItem, HasId {

    public final Article article;

    ArticleFeedItem(final Article article) {
        this.article = article;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ArticleFeedItem that = (ArticleFeedItem) o;

        // Two items that both hold a null article count as equal.
        return (article != null) ? article.equals(that.article) : (that.article == null);

    }

    @Override
    public int hashCode() {
        return article != null ? article.hashCode() : 0;
    }

    @Override
    public Long getId() {
        return this.article.id;
    }
}
