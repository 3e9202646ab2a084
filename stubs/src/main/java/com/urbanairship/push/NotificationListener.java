// Stand-in for Airship's com.urbanairship.push.NotificationListener (urbanairship-core, not served).
package com.urbanairship.push;

public interface NotificationListener {
    void onNotificationPosted(NotificationInfo notificationInfo);

    /** True: the app opened what it wants; false: Airship opens the launcher. */
    boolean onNotificationOpened(NotificationInfo notificationInfo);

    boolean onNotificationForegroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo actionButtonInfo);

    void onNotificationBackgroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo actionButtonInfo);

    void onNotificationDismissed(NotificationInfo notificationInfo);
}
