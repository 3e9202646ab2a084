package messaging

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.push.fcm.AirshipFirebaseIntegration

/**
 * Hands what Firebase delivers to the push service, Airship: a message is shown as its notification, a new token
 * registers the device.
 */
object MessagingHelper {
    fun handleMessage(context: Context, message: RemoteMessage) {
        AirshipFirebaseIntegration.processMessageSync(context, message)
    }

    fun handleToken(context: Context, token: String) {
        AirshipFirebaseIntegration.processNewToken(context, token)
    }
}
