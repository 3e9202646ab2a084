/*
 * Gson envelope for a page of episodes; results may be null, while pager is declared non-null.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class PodcastEpisodeWrapper(
    @SerializedName("results")
    val results: List<PodcastEpisodeResponse>? = null,
    @SerializedName("pager")
    val pager: PagerResponse
)
