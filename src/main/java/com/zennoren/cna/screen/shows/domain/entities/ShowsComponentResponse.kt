/*
 * Wraps one shows component result, which is required rather than nullable.
 */
package com.zennoren.cna.screen.shows.domain.entities

data class ShowsComponentResponse(
    val result: ShowsComponentResult
)
