/*
 * Told when a session's player starts playing.
 */
package app.playback2

import androidx.media3.common.Player

interface PlaybackListener {
    fun onPlaying(player: Player)
}
