package channel

import com.urbanairship.push.notifications.NotificationChannelCompat

/** The channel the Airship config names, which the app creates itself (CNAAutopilot). */
class CustomNotificationChannel(id: String, name: CharSequence, importance: Int) :
    NotificationChannelCompat(id, name, importance)
