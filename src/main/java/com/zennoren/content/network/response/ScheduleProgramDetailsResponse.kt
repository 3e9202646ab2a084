/*
 * Top-level response envelope that groups programmes by channel.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key TVlistings differs in case from tvListings.
 */
data class ScheduleProgramDetailsResponse(
    @SerializedName("lastBuildDate") val lastBuildDate: String?,
    @SerializedName("TVlistings") val tvListings: List<TVListing> = emptyList(),
) {
    data class TVListing(
        @SerializedName("channel") val channel: String?,
        @SerializedName("programmes") val programmes: List<Programme> = emptyList(),
    )
}
