/*
 * Fulfils the carousel contract by delegating to the landing repository's carousel call, with no
 * mapping in between.
 */
package com.zennoren.cna.screen.home.domain.usecase

import com.zennoren.cna.screen.home.domain.entities.LandingResponse
import com.zennoren.cna.screen.home.domain.repository.LandingApiRepository
import javax.inject.Inject

class CarouselLandingApiUseCaseImpl @Inject constructor(
    private val landingApiRepository: LandingApiRepository
) : CarouselLandingApiUseCase {

    override suspend fun execute(): Result<LandingResponse>? {
        // A null from the repository is returned unchanged, so callers must handle a missing
        // result.
        return landingApiRepository.getCarouselData()
    }
}
