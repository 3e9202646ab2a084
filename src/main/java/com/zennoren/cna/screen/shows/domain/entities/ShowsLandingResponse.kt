/*
 * Data class that wraps a single Result value for the shows landing screen.
 */
package com.zennoren.cna.screen.shows.domain.entities

data class ShowsLandingResponse(val result: Result)
