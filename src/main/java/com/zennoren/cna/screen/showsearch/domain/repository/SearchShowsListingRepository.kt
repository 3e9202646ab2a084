/*
 * Contract for fetching one page of the show search listing. The result comes back as success or
 * error wrapped in ApiResponseStatus.
 */
package com.zennoren.cna.screen.showsearch.domain.repository

import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.showsearch.domain.entities.SearchShowsListingRequest
import com.zennoren.cna.screen.showsearch.domain.entities.SearchShowsListingResponse

interface SearchShowsListingRepository {
    suspend fun getSearchShowsListingData(searchShowsListingRequest: SearchShowsListingRequest): ApiResponseStatus<SearchShowsListingResponse>
}
