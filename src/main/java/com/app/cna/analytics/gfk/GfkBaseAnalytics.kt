/*
 * Contract for GfK stream reporting that GfkAnalytics implements: position updates, live and
 * on-demand stream starts, stop and flush.
 */
package com.app.cna.analytics.gfk

interface GfkBaseAnalytics {
    /**
     * Implementations store the given position; nothing is returned.
     */
    fun getCurrentPositionOfPlayer(playerPosition: Int)
    fun sendLiveStreamData(
        contentId: String, streamStart: String, streamId: String,
        options: Map<String, String>, customParams: Map<String, String?>
    )

    fun stopGfkAnalytics()

    fun sendOnDemandData(
        contentId: String,
        streamId: String,
        options: Map<String, String>,
        customParams: Map<String, String?>
    )

    fun flushEventStorage()

}
