/*
 * Contract for one playable media item, matched to Media by identity.
 */
package app.playback2

import androidx.media3.common.Player
import com.zennoren.content.model.Media

interface PlaybackSession {
    val player: Player
    fun pause()
    fun release()
    fun matches(media: Media): Boolean
}
