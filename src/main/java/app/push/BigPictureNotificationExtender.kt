package app.push

import android.content.Context
import androidx.core.app.NotificationCompat
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import qs.b_2
import qs.f_2

class BigPictureNotificationExtender(context: Context, configOptions: AirshipConfigOptions) :
    b_2(context, configOptions) {
    override fun k(
        context: Context, builder: NotificationCompat.Builder, arguments: f_2
    ): NotificationCompat.Builder {
        // Every path returns this builder, so a bad payload leaves the notification as super built
        // it.
        val builderExtender = super.k(context, builder, arguments)
        val message = arguments.a()
        val pushJson = message.z()

        try {
            val json = JsonValue.D(pushJson).optMap()
            val type = json.g("type").optString()
            val msg = message.g()
            val bigTextStyle = NotificationCompat.BigTextStyle().bigText(msg)

            // Only type "big_picture" changes the builder. Any other or missing type returns it
            // untouched.
            when (type) {
                "big_picture" -> {
                    builderExtender.setStyle(bigTextStyle)
                    builderExtender.w(null)
                }
                else ->
                    return builderExtender
            }
            return builderExtender

        } catch (e : JsonException ) {
            e.printStackTrace()
        }
        return builderExtender
    }
}
