/*
 * Immutable holder pairing a notification id, a Notification and a foreground service type, with
 * value-based equality over all three fields.
 */
package app.work;

import android.app.Notification;

public final class ForegroundInfo {
    public final int mForegroundServiceType;
    public final Notification mNotification;
    public final int mNotificationId;

    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        this.mNotificationId = notificationId;
        this.mNotification = notification;
        this.mForegroundServiceType = foregroundServiceType;
    }

    public int getForegroundServiceType() {
        return this.mForegroundServiceType;
    }

    public Notification getNotification() {
        return this.mNotification;
    }

    public int getNotificationId() {
        return this.mNotificationId;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (object != null) {
            // Exact class comparison rather than instanceof; since the class is final, no subclass
            // can reach this check.
            if (ForegroundInfo.class != object.getClass()) return false;
            object = (ForegroundInfo) object;
            if (this.mNotificationId != ((ForegroundInfo) object).mNotificationId) return false;
            if (this.mForegroundServiceType != ((ForegroundInfo) object).mForegroundServiceType)
                return false;
            // Notification equality is delegated to Notification.equals, checked only after the
            // two cheaper int comparisons pass.
            return this.mNotification.equals(((ForegroundInfo) object).mNotification);
        }
        return false;
    }

    public int hashCode() {
        // Example: id 7, type 0 gives (7*31+0)*31 = 6727, plus the notification's hash; int
        // arithmetic may wrap on overflow.
        return (this.mNotificationId * 31 + this.mForegroundServiceType) * 31 + this.mNotification.hashCode();
    }

    /**
     * Prints fields in the order id, type, notification, e.g. ForegroundInfo{mNotificationId=7,
     * mForegroundServiceType=0, mNotification=...}.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ForegroundInfo{mNotificationId=");
        builder.append(this.mNotificationId);
        builder.append(", mForegroundServiceType=");
        builder.append(this.mForegroundServiceType);
        builder.append(", mNotification=");
        builder.append(this.mNotification);
        builder.append('}');
        return builder.toString();
    }
}
