/*
 * Wraps one page of episodes: a Pager plus a list of Result items, either of which may be null.
 */
package com.zennoren.cna.screen.details.domain.entities

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SeasonEpisodeResponse(
    val pager: Pager?,
    val results: List<Result>?
)
