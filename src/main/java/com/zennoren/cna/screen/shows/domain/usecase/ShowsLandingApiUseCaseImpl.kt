/*
 * Use case that loads landing data by delegating straight to the injected repository.
 */
package com.zennoren.cna.screen.shows.domain.usecase

import com.zennoren.cna.screen.shows.domain.entities.ShowsLandingResponse
import com.zennoren.cna.screen.shows.domain.repository.ShowsLandingApiRepository
import javax.inject.Inject

class ShowsLandingApiUseCaseImpl @Inject constructor(
    private val showsLandingApiRepository: ShowsLandingApiRepository
) : ShowsLandingApiUseCase {

    /**
     * Each execute call invokes the repository again, and nothing is cached here.
     */
    override suspend fun execute() = showsLandingApiRepository.getShowsLandingData()
}
