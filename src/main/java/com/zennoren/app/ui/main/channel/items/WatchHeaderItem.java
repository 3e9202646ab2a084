/*
 * Carries the live stream URL string for the watch header entry.
 */
package com.zennoren.app.ui.main.channel.items;

public class WatchHeaderItem implements FeedItem {

    public final String liveTvStreamUrl;

    public WatchHeaderItem(String liveTvStreamUrl) {
        this.liveTvStreamUrl = liveTvStreamUrl;
    }
}
