/*
 * Implements the show search listing use case by passing the request straight to the injected
 * repository and returning its result unchanged.
 */
package com.zennoren.cna.screen.showsearch.domain.usecases

import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.showsearch.domain.entities.SearchShowsListingRequest
import com.zennoren.cna.screen.showsearch.domain.entities.SearchShowsListingResponse
import com.zennoren.cna.screen.showsearch.domain.repository.SearchShowsListingRepository

import javax.inject.Inject

class SearchShowsListingUseCaseImpl @Inject constructor(
    private val searchShowsListingRepository: SearchShowsListingRepository
) : SearchShowsListingUseCase {
    /**
     * No validation or mapping happens here, so any exception from the repository reaches the
     * caller.
     */
    override suspend fun execute(input: SearchShowsListingRequest): ApiResponseStatus<SearchShowsListingResponse> {
        return searchShowsListingRepository.getSearchShowsListingData(input)
    }
}
