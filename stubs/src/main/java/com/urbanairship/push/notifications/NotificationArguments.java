// Stand-in for Airship's com.urbanairship.push.notifications.NotificationArguments (urbanairship-core, not served).
package com.urbanairship.push.notifications;

import com.urbanairship.push.PushMessage;

/**
 * Built here through a public constructor, where Airship's class is made with its newBuilder
 * builder.
 */
public class NotificationArguments {
    private final PushMessage message;
    private final int notificationId;
    private final String notificationChannelId;

    public NotificationArguments(PushMessage message, int notificationId, String notificationChannelId) {
        this.message = message;
        this.notificationId = notificationId;
        this.notificationChannelId = notificationChannelId;
    }

    public PushMessage getMessage() {
        return message;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getNotificationChannelId() {
        return notificationChannelId;
    }
}
