/*
 * Feed entry holding one Episode; with no equals override, instances compare by identity.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.feature.content.model.protobuf.Episode;

public class CatchUpTvAiredRecentlyItem implements FeedItem {

    public final Episode episode;

    public CatchUpTvAiredRecentlyItem(Episode episode) {
        this.episode = episode;
    }
}
