/*
 * Fetches the shows landing page and converts the response into the domain ShowsLandingResponse
 * with ShowsLandingResponseMapper.
 */
package com.zennoren.cna.screen.shows.data.repositoryImpl

import com.app.cna.network.extension.map
import com.zennoren.cna.config.network.ApiServices
import com.zennoren.cna.screen.shows.data.mapper.ShowsLandingResponseMapper
import com.zennoren.cna.screen.shows.domain.entities.ShowsLandingResponse
import com.zennoren.cna.screen.shows.domain.repository.ShowsLandingApiRepository
import javax.inject.Inject

class ShowsLandingApiRepositoryImpl @Inject constructor(
    private val apiServices: ApiServices,
) : ShowsLandingApiRepository {
    override suspend fun getShowsLandingData(): Result<ShowsLandingResponse> {
        // The landing id is fixed here, so every call asks for the same page. The method takes no
        // argument that could change it.
        return apiServices.getShowsLandingApi("3324411")
            .map { ShowsLandingResponseMapper.map(it) }
    }
}
