// Stand-in for the BeyondWords player SDK's EventListener (not served by any registry).
package io.beyondwords.player

interface EventListener {
    fun onPlayerEvent(event: PlayerEvent, settings: PlayerSettings)
}
