/*
 * Static factory that builds episode or sponsored entries, both typed as the shared list type. Its
 * private constructor blocks instances.
 */
package com.zennoren.app.ui.main.watch.item;

import com.zennoren.app.feature.content.model.protobuf.Episode;

public final class WatchItemFactory {

    private WatchItemFactory() {
    }

    public static EpisodeListItem createEpisodeItem(Episode episode) {
        return new EpisodeItem(episode);
    }

    public static EpisodeListItem createSponsoredItem(String html) {
        return new SponsoredItem(html);
    }
}
