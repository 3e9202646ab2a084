/*
 * Names a program and season, plus which results page to fetch.
 */
package com.app.cna.common.data

data class SeasonEpisodeQuery(
    val program: String,
    val season: String,
    val page:Int
)
