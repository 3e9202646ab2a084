/*
 * Builds the media-style notification from the session's current metadata and posts it under one
 * fixed id, so each post replaces the one before. The constructor creates the low-importance
 * channel first on Android O and later, where posting needs an existing channel; buildNotification
 * only builds, while showNotification builds and posts.
 */
package app.playback

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zennoren.R

/**
 * Builds and posts the media playback notification (id 412) from the session's metadata.
 */
class PlaybackNotifier(context: Context) {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    fun buildNotification(
        context: Context,
        session: MediaSessionCompat,
        action: NotificationCompat.Action
    ): Notification {
        // Null until the session has metadata; title and text are then left empty.
        val metadata = session.controller.metadata
        // The one action also gives the small icon, and compact view index 0 is that action;
        // setOnlyAlertOnce keeps repeat posts under the same id silent.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(action.icon)
            .setContentTitle(metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
            .setContentText(metadata?.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE))
            .setContentIntent(session.controller.sessionActivity)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
            .addAction(action)
            .setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(session.sessionToken)
                    .setShowActionsInCompactView(0)
            )
            .build()
    }

    fun showNotification(
        context: Context,
        session: MediaSessionCompat,
        action: NotificationCompat.Action
    ) {
        try {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, buildNotification(context, session, action))
        } catch (e: SecurityException) {
            // Notifications are not allowed; playback goes on without one.
        }
    }

    companion object {
        /**
         * Must match the channel created in init, since the builder posts to it by this id.
         */
        private const val CHANNEL_ID = "media_playback"
        private const val NOTIFICATION_ID = 412
    }
}
