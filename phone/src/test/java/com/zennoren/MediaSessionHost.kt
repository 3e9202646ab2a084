package com.zennoren

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.os.Bundle
import android.os.Process
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import com.zennoren.ui.playback_service.MediaPlaybackService
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController

/**
 * Robolectric host: the system's media session service, which hands a controller's transport controls to the
 * session whose token the controller holds, and the session's metadata to its controllers ([HostMediaController]).
 * Robolectric keeps the two apart, so without it a play, pause or seek sent through MainActivity's
 * MediaControllerCompat never reaches MediaPlaybackService's session.
 */
@Implements(className = "android.media.session.MediaController\$TransportControls")
class ShadowTransportControls {
    @RealObject
    private lateinit var real: Any

    private fun dispatch(name: String, vararg args: Any?) {
        val controller = real.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(real) as MediaController
        val session = sessions[controller.sessionToken] ?: return
        val caller = MediaSessionManager.RemoteUserInfo("com.zennoren", Process.myPid(), Process.myUid())
        MediaSession::class.java.declaredMethods.first { it.name == name }.apply { isAccessible = true }
            .invoke(session, caller, *args)
    }

    @Implementation
    fun play() = dispatch("dispatchPlay")

    @Implementation
    fun pause() = dispatch("dispatchPause")

    @Implementation
    fun stop() = dispatch("dispatchStop")

    @Implementation
    fun seekTo(position: Long) = dispatch("dispatchSeekTo", position)

    @Implementation
    fun playFromMediaId(mediaId: String?, extras: Bundle?) = dispatch("dispatchPlayFromMediaId", mediaId, extras)

    companion object {
        private val sessions = mutableMapOf<MediaSession.Token, MediaSession>()
        private val compatSessions = mutableMapOf<MediaSession.Token, MediaSessionCompat>()

        /** The service's session answers the controllers that hold its token. */
        fun register(service: MediaPlaybackService) {
            val session = MediaPlaybackService::class.java.getDeclaredField("mediaSession").apply { isAccessible = true }
                .get(service) as MediaSessionCompat
            (session.mediaSession as MediaSession).let { sessions[it.sessionToken] = it; compatSessions[it.sessionToken] = session }
        }

        /** The metadata the session of [token] last set (MediaSessionCompat keeps it in its implementation). */
        fun metadata(token: MediaSession.Token): MediaMetadata? {
            val impl = compatSessions[token]?.let { session ->
                MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(session)
            } ?: return null
            val field = generateSequence<Class<*>>(impl.javaClass) { it.superclass }
                .firstNotNullOf { type -> type.declaredFields.firstOrNull { it.name == "mMetadata" } }
            return (field.apply { isAccessible = true }.get(impl) as MediaMetadataCompat?)?.mediaMetadata as MediaMetadata?
        }
    }
}

/** A controller reads the metadata of the session it controls (see [ShadowTransportControls]). */
@Implements(MediaController::class)
class HostMediaController : ShadowMediaController() {
    @RealObject
    private lateinit var controller: MediaController

    @Implementation
    override fun getMetadata(): MediaMetadata? = ShadowTransportControls.metadata(controller.sessionToken) ?: super.getMetadata()
}
