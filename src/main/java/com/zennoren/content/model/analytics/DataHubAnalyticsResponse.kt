/*
 * Wraps an optional adobe block of loosely typed string maps, one each for page view and media
 * play, plus a list of maps for frames.
 */
package com.zennoren.content.model.analytics

import com.google.gson.annotations.SerializedName

data class DataHubAnalyticsResponse(
    @SerializedName("adobe")
    val adobe: Adobe? = null
) {
    data class Adobe(
        @SerializedName("pageview")
        val pageView: Map<String, String>?,
        @SerializedName("mediaplay")
        val mediaPlay: Map<String, String>?,
        @SerializedName("visualstoryframes")
        val lanvoBexFrames: List<Map<String, String>>?
    )
}
