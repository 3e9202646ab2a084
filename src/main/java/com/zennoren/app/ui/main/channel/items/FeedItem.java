/*
 * Marker interface with no methods; the feed entry classes in this package implement it.
 */
package com.zennoren.app.ui.main.channel.items;

public interface FeedItem {
}
