/*
 * Fetches the show search listing from ApiServices, using the page and format taken from the
 * request. It maps the HTTP response into ApiResponseStatus: the parsed body on success, or the
 * response's status message on failure.
 */
package com.zennoren.cna.screen.showsearch.domain.repository

import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.config.network.ApiServices
import com.zennoren.cna.screen.showsearch.domain.entities.SearchShowsListingRequest
import com.zennoren.cna.screen.showsearch.domain.entities.SearchShowsListingResponse

import javax.inject.Inject

class SearchShowsListingRepositoryImpl @Inject constructor(
    var apiServices: ApiServices
) : SearchShowsListingRepository {
    override suspend fun getSearchShowsListingData(searchShowsListingRequest: SearchShowsListingRequest): ApiResponseStatus<SearchShowsListingResponse> {
        val response = apiServices.getSearchShowsListing(
            page = searchShowsListingRequest.page,
            format = searchShowsListingRequest.format
        )

        // Only HTTP 2xx counts as success; an empty body throws. Exceptions from the
        // call are not caught here.
        return if (response.isSuccessful) {
            ApiResponseStatus.Success(response.body()!!)
        } else {
            // The error carries the response's status message, not the error body.
            ApiResponseStatus.Error(response.message())
        }
    }
}
