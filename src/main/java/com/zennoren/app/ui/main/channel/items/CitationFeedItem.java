/*
 * Marker feed entry with no data; each instance equals only itself.
 */
package com.zennoren.app.ui.main.channel.items;

public class CitationFeedItem implements FeedItem {

    public CitationFeedItem() {
    }
}
