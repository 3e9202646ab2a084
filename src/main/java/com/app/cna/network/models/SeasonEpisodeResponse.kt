/*
 * Pairs pager details with a nullable list of season episode results, both decoded by Moshi.
 */
package com.app.cna.network.models

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class SeasonEpisodeResponse(
    val pager: PagerResponse?,
    val results: List<SeasonEpisodeResultResponse>?
)
