/*
 * Fetches one shows component from the network, but only after checking that the request carries
 * both a uuid and a view mode. It then maps the response into the domain type through
 * ShowsComponentResponseMapper.
 */
package com.zennoren.cna.screen.shows.data.repositoryImpl

import com.app.cna.network.extension.map
import com.zennoren.cna.config.network.ApiServices
import com.zennoren.cna.screen.shows.data.mapper.ShowsComponentResponseMapper
import com.zennoren.cna.screen.shows.domain.entities.ShowsComponentRequest
import com.zennoren.cna.screen.shows.domain.entities.ShowsComponentResponse
import com.zennoren.cna.screen.shows.domain.repository.ShowsComponentApiRepository
import javax.inject.Inject

class ShowsComponentApiRepositoryImpl @Inject constructor(
    private val apiServices: ApiServices,
) : ShowsComponentApiRepository {

    override suspend fun getShowsComponentData(showsComponentRequest: ShowsComponentRequest): Result<ShowsComponentResponse> {
        // Each elvis return exits the whole function before the API call. A missing uuid or
        // viewMode therefore gives a failed Result holding IllegalArgumentException, and no
        // request is sent. uuid is checked first, so when both are missing the message names uuid.
        return apiServices.getShowsComponentApiData(
            showsComponentRequest.uuid ?: return Result.failure(IllegalArgumentException("uuid is required")),
            showsComponentRequest.viewMode ?: return Result.failure(IllegalArgumentException("viewMode is required")),
        ).map { ShowsComponentResponseMapper.map(it) }
    }
}
