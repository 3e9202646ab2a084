/*
 * Holds one PodcastEpisode and compares by identity; the factory creates it both for podcast
 * episodes and for headline news.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;

public class PodcastEpisodeFeedItem implements FeedItem {

    public final PodcastEpisode podcastEpisode;

    public PodcastEpisodeFeedItem(PodcastEpisode podcastEpisode) {
        this.podcastEpisode = podcastEpisode;
    }
}
