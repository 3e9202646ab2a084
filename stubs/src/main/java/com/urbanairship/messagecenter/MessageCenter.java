// Stand-in for Airship's com.urbanairship.messagecenter.MessageCenter (urbanairship-message-center, not served): one shared, empty inbox.
package com.urbanairship.messagecenter;

public class MessageCenter {
    private static final MessageCenter sharedMessageCenter = new MessageCenter();

    private final Inbox inbox = new Inbox();

    public static MessageCenter shared() {
        return sharedMessageCenter;
    }

    public Inbox getInbox() {
        return inbox;
    }
}
