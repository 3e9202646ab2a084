/*
 * Links the media shadows through two static registries keyed by the session token. A session
 * records itself when constructed and pushes each new playback state or metadata to every
 * controller registered under its token. A controller records itself when constructed and starts
 * from its session's last state and metadata, so the order in which the two are made does not
 * matter. Transport controls find their controller, then its session, and post the matching
 * callback call. The resetters empty both registries between tests.
 */
package com.zennoren.app

import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Resetter
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.util.ReflectionHelpers.ClassParameter

/*
 * What the system's media session service does between a session and its controllers, which
 * Robolectric leaves out (its sessions and controllers do not reach each other): a controller made
 * from a session's token reads that session's playback state and metadata, hears its changes, and
 * its transport controls reach the session's callback. Registered in robolectric.properties, so
 * the screens' media controllers follow BackgroundAudioService's session as on a device.
 */

@Implements(MediaSession::class)
class LinkedMediaSession : ShadowMediaSession() {
    /**
     * The real session this shadow stands beside; its sessionToken is the key that controllers are
     * matched by.
     */
    @RealObject
    private lateinit var session: MediaSession
    /**
     * Kept from setCallback; while it is null, dispatch drops every command.
     */
    private var callback: MediaSession.Callback? = null
    private var handler: Handler? = null
    /**
     * The last state set, which a controller made later starts from.
     */
    var state: PlaybackState? = null
        private set
    var metadata: MediaMetadata? = null
        private set

    /** The constructor every other one (and MediaSessionCompat) ends in. */
    @Implementation
    protected fun __constructor__(context: Context, tag: String, info: Bundle?) {
        // This method replaces MediaSession's own constructor, so it runs that constructor on the
        // real object; the session's token comes from there.
        Shadow.invokeConstructor(MediaSession::class.java, session,
            ClassParameter.from(Context::class.java, context), ClassParameter.from(String::class.java, tag),
            ClassParameter.from(Bundle::class.java, info))
        // Appended, so of() finds the newest session when two share a token.
        sessions += this
    }

    @Implementation
    protected fun setCallback(callback: MediaSession.Callback?, handler: Handler?) {
        this.callback = callback
        this.handler = handler
    }

    @Implementation
    protected fun setPlaybackState(state: PlaybackState?) {
        this.state = state
        // Each controller made from this session's token gets the state and passes it to its own
        // listeners.
        LinkedMediaController.of(session.sessionToken).forEach { it.executeOnPlaybackStateChanged(state) }
    }

    @Implementation
    protected fun setMetadata(metadata: MediaMetadata?) {
        this.metadata = metadata
        LinkedMediaController.of(session.sessionToken).forEach { it.executeOnMetadataChanged(metadata) }
    }

    /** Calls the session's callback on its handler, as a command from a controller arrives. */
    fun dispatch(command: (MediaSession.Callback) -> Unit) {
        // With no callback set, a command from a controller is dropped.
        val callback = callback ?: return
        (handler ?: Handler(Looper.getMainLooper())).post { command(callback) }
    }

    companion object {
        private val sessions = mutableListOf<LinkedMediaSession>()

        /**
         * Searches from the end, so the session made last wins.
         */
        fun of(token: MediaSession.Token?): LinkedMediaSession? = sessions.lastOrNull { it.session.sessionToken == token }

        @Resetter
        @JvmStatic
        fun forget() {
            // Clears the shadow's own static state as well as the list, so a session from an
            // earlier test can't answer a later test's controller.
            sessions.clear()
            ShadowMediaSession.reset()
        }
    }
}

@Implements(MediaController::class)
class LinkedMediaController : ShadowMediaController() {
    var token: MediaSession.Token? = null
        private set

    @Implementation
    override fun __constructor__(context: Context, token: MediaSession.Token) {
        // The parent's constructor runs first, so the shadow is set up before the session's state
        // is copied in.
        super.__constructor__(context, token)
        this.token = token
        controllers += this
        // With no session for the token yet, the controller keeps the parent's initial state until
        // the session sets one.
        LinkedMediaSession.of(token)?.let { setPlaybackState(it.state); setMetadata(it.metadata) }
    }

    companion object {
        private val controllers = mutableListOf<LinkedMediaController>()

        fun of(token: MediaSession.Token): List<LinkedMediaController> = controllers.filter { it.token == token }

        @Resetter
        @JvmStatic
        fun forget() = controllers.clear()
    }
}

@Implements(MediaController.TransportControls::class)
class LinkedTransportControls {
    @RealObject
    private lateinit var controls: MediaController.TransportControls

    private fun session(): LinkedMediaSession? {
        // TransportControls is an inner class, so its outer-instance field holds the
        // MediaController it belongs to.
        val controller = controls.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(controls)
        // Without a session for that controller's token, this is null and the control does
        // nothing.
        return LinkedMediaSession.of(Shadow.extract<LinkedMediaController>(controller).token)
    }

    /**
     * Each control becomes a posted call on the session's callback, which runs only when that
     * handler's looper is idled.
     */
    @Implementation
    protected fun play() { session()?.dispatch { it.onPlay() } }

    @Implementation
    protected fun pause() { session()?.dispatch { it.onPause() } }

    @Implementation
    protected fun stop() { session()?.dispatch { it.onStop() } }

    @Implementation
    protected fun seekTo(position: Long) { session()?.dispatch { it.onSeekTo(position) } }

    @Implementation
    protected fun playFromMediaId(mediaId: String, extras: Bundle?) { session()?.dispatch { it.onPlayFromMediaId(mediaId, extras) } }
}
