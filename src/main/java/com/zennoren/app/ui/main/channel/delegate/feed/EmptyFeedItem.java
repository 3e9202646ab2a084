/*
 * A stateless feed item; EmptyFeedItemAdapterDelegate recognizes it by type and shows a fixed
 * empty layout.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import com.zennoren.app.ui.main.channel.items.FeedItem;

public class EmptyFeedItem implements FeedItem {
}
