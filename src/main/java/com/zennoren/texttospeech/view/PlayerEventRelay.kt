/*
 * Passes player and network callbacks on to the inline player view it wraps. Events for other
 * content ids are dropped; matching ones update the view's state, duration and speed label.
 * Regaining the network resets the view and reloads its content, and losing it releases the
 * manager and shows the error panel.
 */
package com.zennoren.texttospeech.view

import com.zennoren.connectivity_manager.ConnectivityStatus
import io.beyondwords.player.PlayerEvent
import io.beyondwords.player.PlayerSettings

class PlayerEventRelay(
    private val binding: TTSBeyondWordsInlinePlayerView,
) : TTSBeyondWordsInlinePlayerView.PlayerEventListener {

    override fun onPlayerEvent(event: PlayerEvent, settings: PlayerSettings) {
        if(settings.contentId != binding.contentId) {
            return
        }

        binding.handlePlayerState(event.type, settings)
        with(binding.binding) {
            binding.setTimes(settings)
            binding.updateSpeedLabel(settings)
        }
    }

    override fun onConnectivityChanged(connectivityStatus: ConnectivityStatus) {
        when (connectivityStatus) {
            ConnectivityStatus.NETWORK_AVAILABLE -> {
                binding.resetToListenState()
                // Passing this relay again keeps it as the listener for the reloaded content, so
                // later events still reach the same view.
                binding.playerManager?.loadContent(binding.contentId, this)
            }

            ConnectivityStatus.NETWORK_LOST -> {
                binding.playerManager?.release()
                binding.showError()
            }
        }
    }

    override fun onPlaybackReset() {
        binding.resetToListenState()
    }
}
