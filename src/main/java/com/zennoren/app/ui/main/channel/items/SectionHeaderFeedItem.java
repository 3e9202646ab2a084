/*
 * Heads a feed section with the Feed it introduces. Two headers are equal when their Feed objects
 * are equal or both null.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.feature.content.model.protobuf.Feed;

public class SectionHeaderFeedItem implements FeedItem {

    public final Feed feed;

    SectionHeaderFeedItem(Feed feed) {
        this.feed = feed;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final SectionHeaderFeedItem that = (SectionHeaderFeedItem) o;

        return (feed != null) ? feed.equals(that.feed) : (that.feed == null);
    }

    @Override
    public int hashCode() {
        // Uses the Feed hash directly, which stays consistent with equals; a null feed maps to 0.
        return (feed != null) ? feed.hashCode() : 0;
    }
}
