// Stand-in for Airship's com.urbanairship.push.PushManager (urbanairship-core, not served): keeps the user's notification switch.
package com.urbanairship.push;

public class PushManager {
    private boolean userNotificationsEnabled;

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        this.userNotificationsEnabled = enabled;
    }
}
