// Stand-in for Airship's com.urbanairship.messagecenter.Message (urbanairship-message-center, not served).
package com.urbanairship.messagecenter;

public class Message {
    private final String messageId;
    private final String title;
    private boolean read;

    public Message(String messageId, String title) {
        this.messageId = messageId;
        this.title = title;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRead() {
        return read;
    }

    public void markRead() {
        read = true;
    }

    /** The message's extras (custom key-value pairs); the stand-in's messages carry none. */
    public java.util.Map<String, String> getExtrasMap() {
        return java.util.Collections.emptyMap();
    }
}
