// Stand-in for Airship's com.urbanairship.messagecenter.Message (urbanairship-message-center, not served): one inbox
// message as the Inbox stand-in reads it from the message list.
package com.urbanairship.messagecenter;

import java.util.Collections;
import java.util.Map;

public class Message {
    private final String messageId;
    private final String title;
    private final String thumbnail;
    private final long sentDateMillis;
    private final Map<String, String> extras;
    private boolean read;

    public Message(String messageId, String title, String thumbnail, long sentDateMillis, Map<String, String> extras,
                   boolean read) {
        this.messageId = messageId;
        this.title = title;
        this.thumbnail = thumbnail;
        this.sentDateMillis = sentDateMillis;
        this.extras = Collections.unmodifiableMap(extras);
        this.read = read;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    /** The list icon's address, or null. */
    public String getThumbnail() {
        return thumbnail;
    }

    public long getSentDateMillis() {
        return sentDateMillis;
    }

    public boolean isRead() {
        return read;
    }

    public void markRead() {
        read = true;
    }

    /** The message's extras (custom key-value pairs). */
    public Map<String, String> getExtras() {
        return extras;
    }

    public Map<String, String> getExtrasMap() {
        return extras;
    }
}
