// Stand-in for Airship's com.urbanairship.push.notifications.NotificationChannelCompat (urbanairship-core, not served).
package com.urbanairship.push.notifications;

import android.app.NotificationChannel;
import android.net.Uri;

public class NotificationChannelCompat {
    private final String id;
    private final CharSequence name;
    private final int importance;
    private Uri sound;

    public NotificationChannelCompat(String id, CharSequence name, int importance) {
        this.id = id;
        this.name = name;
        this.importance = importance;
    }

    public String getId() {
        return id;
    }

    public void setSound(Uri sound) {
        this.sound = sound;
    }

    public NotificationChannel toNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        // Without a setSound call this passes null, which silences the channel; a new platform
        // channel otherwise has the default sound.
        channel.setSound(sound, null);
        return channel;
    }
}
