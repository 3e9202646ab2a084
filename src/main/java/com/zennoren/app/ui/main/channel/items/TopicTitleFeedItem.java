/*
 * Feed entry carrying a topic title string, compared by string content.
 */
package com.zennoren.app.ui.main.channel.items;

public class TopicTitleFeedItem implements FeedItem {
    /**
     * Set once in the constructor and read through getTitle; it may be null.
     */
    private String titleString;

    TopicTitleFeedItem(String titleString) {
        this.titleString = titleString;
    }

    public String getTitle() {
        return this.titleString;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final TopicTitleFeedItem that = (TopicTitleFeedItem) o;

        // The String comparison is case-sensitive, so "News" and "news" give unequal items.
        return (titleString != null) ? titleString.equals(that.titleString) : (that.titleString == null);
    }

    @Override
    public int hashCode() {
        return (titleString != null) ? titleString.hashCode() : 0;
    }
}
