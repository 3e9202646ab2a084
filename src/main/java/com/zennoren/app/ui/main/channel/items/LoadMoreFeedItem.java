/*
 * Marks the point where more feed content can be loaded. It remembers a last-modified value and,
 * optionally, the id of the topic that owns the feed, and equality covers both fields.
 */
package com.zennoren.app.ui.main.channel.items;

import com.zennoren.app.feature.content.model.protobuf.Topic;

public class LoadMoreFeedItem implements FeedItem {
    /**
     * Stays null when the topic has no meta or when the constructor without a topic is used.
     */
    private Long topicId;
    private Long lastModified;

    LoadMoreFeedItem(Topic topic, long lastModified) {
        // The topic itself is dereferenced, so only its meta may be null.
        if(topic.meta!=null)
            this.topicId = topic.meta.id;
        // The primitive long is boxed here, so lastModified is never null after either
        // constructor.
        this.lastModified = lastModified;
    }

    LoadMoreFeedItem(long lastModified) {
        this.lastModified = lastModified;
    }

    public Long getLastModified() {
        return lastModified;
    }

    public Long getTopicId() {
        return topicId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final LoadMoreFeedItem that = (LoadMoreFeedItem) o;

        if (lastModified != null ? !lastModified.equals(that.lastModified) : that.lastModified != null)
            return false;
        return topicId != null ? topicId.equals(that.topicId) : that.topicId == null;
    }

    @Override
    public int hashCode() {
        int result = lastModified != null ? lastModified.hashCode() : 0;
        result = 31 * result + (topicId != null ? topicId.hashCode() : 0);
        return result;
    }
}
