/*
 * Handles Airship notification events so that tapping a notification opens MainActivity, with a
 * deep link when the push carries one. onNotificationOpened passes the push message to
 * openUrlActivity. openUrlActivity builds the intent, sets the message's url extra as the intent
 * data when one exists, and tags that launch with a push entry-source extra. Posted, dismissed and
 * background-action events do nothing.
 */
package app.push

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zennoren.ui.MainActivity
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener

class PushNotificationListener : NotificationListener {
    override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
        openUrlActivity(notificationInfo.message)
        // Returning true tells Airship the open was handled here, so it does not launch its own
        // default activity.
        return true
    }

    override fun onNotificationBackgroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo) {}

    override fun onNotificationPosted(notificationInfo: NotificationInfo) {}

    override fun onNotificationDismissed(notificationInfo: NotificationInfo) {}

    override fun onNotificationForegroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo): Boolean {
        // Returning false leaves foreground button actions to Airship's default handling.
        return false
    }

    fun openUrlActivity(message: PushMessage?) {
        val context = UAirship.getApplicationContext()
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        if (message?.pushBundle != null) {
            // The first extra whose key is "url" (ignoring case and surrounding spaces)
            val url = message.pushBundle?.keySet()?.find { it.trim().equals("url", true) }
                ?.let { message.getExtra(it) }
            if (url != null) {
                // The value is trimmed before parsing, so padded url values still form a usable
                // Uri.
                intent.data = Uri.parse(url.trim())
                val bundle = Bundle()
                bundle.putString("cna_entry_source", "cna_entry_source_push")
                intent.putExtras(bundle)
            }
        }
        context.startActivity(intent)
    }
}
