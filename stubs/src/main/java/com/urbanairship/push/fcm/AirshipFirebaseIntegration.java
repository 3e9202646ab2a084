// Stand-in for Airship's com.urbanairship.push.fcm.AirshipFirebaseIntegration (urbanairship-fcm, not served): hands an FCM
// message and token to Airship.
package com.urbanairship.push.fcm;

import android.content.Context;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;
import java.util.Map;

/**
 * Hands the FCM data to the push manager. A new token is only stored here, where Airship's own
 * integration requests a channel registration update.
 */
public final class AirshipFirebaseIntegration {
    private AirshipFirebaseIntegration() {}

    public static void processMessageSync(Context context, RemoteMessage message) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        UAirship.shared().getPushManager().onPushReceived(context, new PushMessage(extras));
    }

    public static void processNewToken(Context context, String token) {
        UAirship.shared().getPushManager().setPushToken(token);
    }
}
