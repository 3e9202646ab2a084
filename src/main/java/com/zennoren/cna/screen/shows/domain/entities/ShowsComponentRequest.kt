/*
 * Pairs a uuid with a view mode, and either may be null.
 */
package com.zennoren.cna.screen.shows.domain.entities

data class ShowsComponentRequest(
    val uuid : String?,
    val viewMode : String?
)
