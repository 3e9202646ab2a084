// Stand-in for Airship's com.urbanairship.push.PushManager (urbanairship-core, not served): keeps the user's notification switch,
// posts a received push's notification through the notification provider and reports it to the notification listener; a tap
// on it (OPENED, below) goes to the listener, or opens the launcher when the listener leaves it.
package com.urbanairship.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.push.notifications.AirshipNotificationProvider;
import com.urbanairship.push.notifications.NotificationArguments;
import com.urbanairship.push.notifications.NotificationChannelRegistry;

public class PushManager {
    /** The broadcast a posted notification's tap sends (within the app). */
    public static final String ACTION_OPENED = "com.urbanairship.push.OPENED";

    private boolean userNotificationsEnabled;
    private NotificationListener notificationListener;
    private AirshipNotificationProvider notificationProvider;
    private NotificationChannelRegistry channelRegistry;
    private String pushToken;
    private int nextId = 1000;

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        this.userNotificationsEnabled = enabled;
    }

    public void setNotificationListener(NotificationListener listener) {
        this.notificationListener = listener;
    }

    public void setNotificationProvider(AirshipNotificationProvider provider) {
        this.notificationProvider = provider;
    }

    public NotificationChannelRegistry getNotificationChannelRegistry() {
        return channelRegistry;
    }

    public void setPushToken(String token) {
        this.pushToken = token;
    }

    public String getPushToken() {
        return pushToken;
    }

    /** Set up as Airship takes off. */
    public void init(Context context) {
        channelRegistry = new NotificationChannelRegistry(context);
    }

    /** A push with an alert is posted as a notification; one without is silent. */
    public void onPushReceived(Context context, PushMessage message) {
        if (message.getAlert() == null) return;
        AirshipNotificationProvider provider = notificationProvider != null
                ? notificationProvider : new AirshipNotificationProvider(context, new AirshipConfigOptions());
        NotificationArguments arguments = provider.onCreateNotificationArguments(message, nextId++);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager.getNotificationChannel(arguments.getNotificationChannelId()) == null) {
            manager.createNotificationChannel(new NotificationChannel(
                    arguments.getNotificationChannelId(), "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        android.app.Notification notification = provider.onCreateNotification(context, arguments);
        Intent opened = new Intent(ACTION_OPENED).setPackage(context.getPackageName())
                .putExtra("push", message.getPushBundle())
                .putExtra("id", arguments.getNotificationId());
        notification.contentIntent = PendingIntent.getBroadcast(context, arguments.getNotificationId(), opened,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(arguments.getNotificationId(), notification);
        if (notificationListener != null) {
            notificationListener.onNotificationPosted(new NotificationInfo(message, arguments.getNotificationId()));
        }
    }

    /** A tap on a posted notification. */
    public void onNotificationOpened(Context context, Intent opened) {
        int id = opened.getIntExtra("id", 0);
        context.getSystemService(NotificationManager.class).cancel(id);
        NotificationInfo info = new NotificationInfo(new PushMessage(opened.getBundleExtra("push")), id);
        if (notificationListener == null || !notificationListener.onNotificationOpened(info)) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
