/*
 * Holds category names for the toolbar; the factory passes an empty immutable list when none are
 * given.
 */
package com.zennoren.app.ui.main.channel.items;

import java.util.List;

public class WatchNewsClipsToolbarItem implements FeedItem {

    public final List<String> categories;

    public WatchNewsClipsToolbarItem(List<String> categories) {
        this.categories = categories;
    }
}
