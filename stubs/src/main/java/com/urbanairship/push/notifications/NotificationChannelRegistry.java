// Stand-in for Airship's com.urbanairship.push.notifications.NotificationChannelRegistry (urbanairship-core, not served): the
// platform's notification channels.
package com.urbanairship.push.notifications;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationChannelRegistry {
    private final Context context;

    public NotificationChannelRegistry(Context context) {
        this.context = context;
    }

    public void createNotificationChannel(NotificationChannelCompat channel) {
        // This needs API 26 because it calls the platform directly; Airship's registry also serves
        // older devices.
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel.toNotificationChannel());
    }

    public void deleteNotificationChannel(String id) {
        context.getSystemService(NotificationManager.class).deleteNotificationChannel(id);
    }
}
