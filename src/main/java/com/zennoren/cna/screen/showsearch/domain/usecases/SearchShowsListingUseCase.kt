/*
 * Declares the show search listing use case as a SuspendedUseCase. It takes a
 * SearchShowsListingRequest and yields an ApiResponseStatus of SearchShowsListingResponse.
 */
package com.zennoren.cna.screen.showsearch.domain.usecases

import com.app.cna.common.genericUseCases.SuspendedUseCase
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.showsearch.domain.entities.SearchShowsListingRequest
import com.zennoren.cna.screen.showsearch.domain.entities.SearchShowsListingResponse

interface SearchShowsListingUseCase :
    SuspendedUseCase<SearchShowsListingRequest, ApiResponseStatus<SearchShowsListingResponse>>
