// Stand-in for the BeyondWords player SDK's PlayerSettings (not served by any registry): what to play and the player's reported state.
package io.beyondwords.player

data class PlayerSettings(
    val projectId: Int? = null,
    val sourceId: String? = null,
    val contentId: String? = null,
    val playerStyle: String? = null,
    val playerTitle: String? = null,
    val startTime: Float? = null,
    val endTime: Int? = null,
    val enableAutoScroll: Boolean? = null,
    val skipButtonStyle: String? = null,
    val currentTime: Float? = null,
    val duration: Float? = null,
    val playbackRate: Float? = null,
    val loadedMedia: Media? = null
) {
    data class Media(val duration: Float? = null, val url: String? = null)
}
