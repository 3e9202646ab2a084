// Stand-in for Airship's com.urbanairship.push.notifications.AirshipNotificationProvider (urbanairship-core, not served): builds a
// push's notification from its title and alert; subclasses extend the builder.
package com.urbanairship.push.notifications;

import android.app.Notification;
import android.content.Context;
import androidx.core.app.NotificationCompat;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.push.PushMessage;

public class AirshipNotificationProvider {
    public static final String DEFAULT_NOTIFICATION_CHANNEL = "com.urbanairship.default";

    private final String channelId;

    public AirshipNotificationProvider(Context context, AirshipConfigOptions configOptions) {
        this.channelId = configOptions.notificationChannel != null ? configOptions.notificationChannel : DEFAULT_NOTIFICATION_CHANNEL;
    }

    public NotificationArguments onCreateNotificationArguments(PushMessage message, int notificationId) {
        return new NotificationArguments(message, notificationId, channelId);
    }

    public Notification onCreateNotification(Context context, NotificationArguments arguments) {
        PushMessage message = arguments.getMessage();
        // This stub sets a fixed platform icon and only the title, alert and auto-cancel;
        // Airship's provider takes its icon from the config options and also applies the push's
        // style.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, arguments.getNotificationChannelId())
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentTitle(message.getTitle())
                .setContentText(message.getAlert())
                .setAutoCancel(true);
        return onExtendBuilder(context, builder, arguments).build();
    }

    public NotificationCompat.Builder onExtendBuilder(Context context, NotificationCompat.Builder builder, NotificationArguments arguments) {
        return builder;
    }
}
