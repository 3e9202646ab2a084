/*
 * isEnabled always returns true. resolveDuration uses the loaded media's duration, then the
 * settings' duration, and 0f when both are null.
 */
package app.player

import io.beyondwords.player.PlayerSettings

object PlaybackUtils {
    fun isEnabled(): Boolean = true

    fun resolveDuration(settings: PlayerSettings): Float {
        val loadedMedia = settings.loadedMedia
        return when {
            loadedMedia?.duration != null -> loadedMedia.duration!!
            settings.duration != null -> settings.duration!!
            else -> 0f
        }
    }
}
