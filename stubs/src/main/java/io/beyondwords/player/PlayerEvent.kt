// Stand-in for the BeyondWords player SDK's PlayerEvent (not served by any registry): an event name such as "PlaybackPlaying".
package io.beyondwords.player

data class PlayerEvent(val type: String)
