/*
 * Customises Airship notifications after the default provider has built them. The message's style
 * payload is parsed as JSON, and when its "type" is "big_picture" the alert text is shown in
 * expanded big-text style with no large icon. Any other type, or a payload that fails to parse,
 * returns the default builder unchanged.
 */
package app.push

import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import com.urbanairship.push.notifications.AirshipNotificationProvider
import com.urbanairship.push.notifications.NotificationArguments

class BigPictureNotificationExtender(context: Context, configOptions: AirshipConfigOptions) :
    AirshipNotificationProvider(context, configOptions) {
    override fun onExtendBuilder(
        context: Context, builder: NotificationCompat.Builder, arguments: NotificationArguments
    ): NotificationCompat.Builder {
        // The default Airship extensions run first, so the style set below replaces any style they
        // applied.
        val builderExtender = super.onExtendBuilder(context, builder, arguments)
        val message = arguments.message
        val pushJson = message.stylePayload

        try {
            val json = JsonValue.parseString(pushJson).optMap()
            val type = json.opt("type").optString()
            val msg = message.alert
            val bigTextStyle = NotificationCompat.BigTextStyle().bigText(msg)

            when (type) {
                "big_picture" -> {
                    builderExtender.setStyle(bigTextStyle)
                    builderExtender.setLargeIcon(null as Bitmap?)
                }
                else ->
                    return builderExtender
            }
            return builderExtender

        } catch (e : JsonException ) {
            // A malformed payload is only logged, and the notification still shows with the
            // default styling.
            e.printStackTrace()
        }
        return builderExtender
    }
}
