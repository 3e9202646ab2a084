/*
 * Callback that receives a program's new PlaybackState on each change.
 */
package app.playback3

import com.zennoren.ui.main.playback.PlaybackState

interface PlaybackListener {
    fun onPlaybackStateChanged(state: PlaybackState)
}
