/*
 * Receives Firebase Cloud Messaging callbacks and passes each incoming message and each new token
 * to MessagingHelper, together with the application context.
 */
package com.zennoren.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import messaging.MessagingHelper

class CNAMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        MessagingHelper.handleMessage(applicationContext, message)
    }

    override fun onNewToken(token: String) {
        MessagingHelper.handleToken(applicationContext, token)
    }
}
