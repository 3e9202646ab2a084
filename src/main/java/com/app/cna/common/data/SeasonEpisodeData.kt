/*
 * Pages season episodes; both the pager and the results may be null.
 */
package com.app.cna.common.data

data class SeasonEpisodeData(
    val pager: Pager?,
    val results: List<Result>?
)
