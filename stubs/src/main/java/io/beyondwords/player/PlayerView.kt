// Stand-in for the BeyondWords player SDK's PlayerView (not served by any registry): it holds the
// loaded settings and reports state changes to its listeners, without any audio.
package io.beyondwords.player

import android.content.Context
import android.widget.FrameLayout

class PlayerView(context: Context) : FrameLayout(context) {
    private val listeners = mutableListOf<EventListener>()
    private var settings: PlayerSettings? = null

    fun load(settings: PlayerSettings) {
        this.settings = settings
        emit("MediaLoaded")
    }

    fun release() {
        listeners.clear()
        settings = null
    }

    fun addEventListener(listener: EventListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeEventListener(listener: EventListener) {
        listeners.remove(listener)
    }

    fun setPlaybackState(state: String) {
        emit(if (state == "playing") "PlaybackPlaying" else "PlaybackPaused")
    }

    fun setPlaybackRate(rate: Float) {
        settings = settings?.copy(playbackRate = rate)
        emit("PlaybackRateUpdated")
    }

    fun setCurrentTime(time: Float) {
        settings = settings?.copy(currentTime = time)
        emit("CurrentTimeUpdated")
    }

    private fun emit(type: String) {
        val current = settings ?: return
        listeners.toList().forEach { it.onPlayerEvent(PlayerEvent(type), current) }
    }
}
