/*
 * Marker entry with no data; equality is identity, so each instance is distinct.
 */
package com.zennoren.app.ui.main.channel.items;

public class SavedContentsFeedItem implements FeedItem {

    public SavedContentsFeedItem() {}
}
