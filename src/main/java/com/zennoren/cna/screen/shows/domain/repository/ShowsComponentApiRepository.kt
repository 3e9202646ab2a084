/*
 * Domain contract for fetching one shows component from a request, with the outcome wrapped in a
 * Kotlin Result.
 */
package com.zennoren.cna.screen.shows.domain.repository

import com.zennoren.cna.screen.shows.domain.entities.ShowsComponentRequest
import com.zennoren.cna.screen.shows.domain.entities.ShowsComponentResponse

interface ShowsComponentApiRepository {
    suspend fun getShowsComponentData(
        showsComponentRequest: ShowsComponentRequest
    ): Result<ShowsComponentResponse>
}
