/*
 * Use case that passes each request unchanged to the injected component repository and returns its
 * Result as is.
 */
package com.zennoren.cna.screen.shows.domain.usecase

import com.zennoren.cna.screen.shows.domain.entities.ShowsComponentRequest
import com.zennoren.cna.screen.shows.domain.entities.ShowsComponentResponse
import com.zennoren.cna.screen.shows.domain.repository.ShowsComponentApiRepository
import javax.inject.Inject

class ShowsComponentApiUseCaseImpl @Inject constructor(
    private val showsComponentApiRepository: ShowsComponentApiRepository
) : ShowsComponentApiUseCase {

    /**
     * No mapping, validation or error handling happens here, so any exception that escapes the
     * repository reaches the caller.
     */
    override suspend fun execute(input: ShowsComponentRequest) =
        showsComponentApiRepository.getShowsComponentData(input)

}
