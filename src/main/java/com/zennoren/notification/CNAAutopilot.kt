/*
 * Sets up the Airship SDK once it reports ready. It first replaces the configured notification
 * channel with a maximum-importance channel that plays the system default notification sound. It
 * then attaches a push notification listener and a notification provider built from the
 * application context and the Airship config options. Finally it sets a Message Center show
 * listener.
 */
package com.zennoren.notification

import android.app.NotificationManager
import android.provider.Settings
import channel.CustomNotificationChannel
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.messagecenter.MessageCenter
import app.push.BigPictureNotificationExtender
import app.push.PushNotificationListener

class CNAAutopilot : Autopilot() {
    override fun onAirshipReady(airship: UAirship) {
        airship.configureCustomChannel()

        val listener = PushNotificationListener()


        airship.pushManager.setNotificationListener(listener)
        airship.pushManager.setNotificationProvider(
            BigPictureNotificationExtender(
                UAirship.getApplicationContext(),
                airship.airshipConfigOptions
            )
        )
        // The listener always returns true, which Airship takes to mean the app has handled the
        // request, so its default Message Center screen is not launched.
        MessageCenter.shared().setOnShowMessageCenterListener {
            true
        }

    }

    /**
     * This does nothing when the config names no channel. The existing channel is deleted before
     * it is recreated because Android keeps the importance of a channel that already exists.
     */
    fun UAirship.configureCustomChannel() {
        val channelId = airshipConfigOptions.notificationChannel
        if (channelId != null) {
            val channel = CustomNotificationChannel(channelId, "customChannel",
                NotificationManager.IMPORTANCE_MAX)
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            pushManager.notificationChannelRegistry.deleteNotificationChannel(channelId)
            pushManager.notificationChannelRegistry.createNotificationChannel(channel)
        }
    }
}
