/*
 * Domain contract for loading shows landing data as a Result, taking no input.
 */
package com.zennoren.cna.screen.shows.domain.repository

import com.zennoren.cna.screen.shows.domain.entities.ShowsLandingResponse

interface ShowsLandingApiRepository {
    suspend fun getShowsLandingData(): Result<ShowsLandingResponse>
}
