/*
 * Marker feed entry with no data; each instance equals only itself.
 */
package com.zennoren.app.ui.main.channel.items;

public class CatchUpTvToolbarItem implements FeedItem {

    public CatchUpTvToolbarItem() {
    }
}
