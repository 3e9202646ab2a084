/*
 * Shows an Episode through an Article built from it, while keeping the Episode itself alongside.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.Episode;

public class EpisodeAsArticleFeedItem extends ArticleFeedItem {

    public final Episode episode;

    public EpisodeAsArticleFeedItem(final Article article, final Episode episode) {
        super(article);

        this.episode = episode;
    }

    /**
     * Returns the episode's own id, whereas the mapped article carries the show id; equality still
     * uses only the article.
     */
    @Override
    public Long getId() {
        return this.episode.id;
    }
}
