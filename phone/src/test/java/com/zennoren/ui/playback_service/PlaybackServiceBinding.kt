package com.zennoren.ui.playback_service

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.media.MediaBrowserServiceCompat
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric binds no service by itself and hands a bound connection a null binder, on which
 * MainActivity's media browser fails. This binds it to a created MediaPlaybackService, as Android
 * would: call it before MainActivity starts.
 */
object PlaybackServiceBinding {
    fun install(application: Application) {
        val service = Robolectric.buildService(MediaPlaybackService::class.java).create().get()
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, MediaPlaybackService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
    }
}
