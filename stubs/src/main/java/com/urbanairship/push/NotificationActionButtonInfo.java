// Stand-in for Airship's com.urbanairship.push.NotificationActionButtonInfo (urbanairship-core, not served): the stand-in posts
// no action buttons, so nothing makes one.
package com.urbanairship.push;

public class NotificationActionButtonInfo {
    private NotificationActionButtonInfo() {}
}
