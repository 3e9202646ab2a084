/*
 * Implements the landing contract through the same repository the carousel use case uses, but
 * calls its landing method instead.
 */
package com.zennoren.cna.screen.home.domain.usecase

import com.zennoren.cna.screen.home.domain.entities.LandingResponse
import com.zennoren.cna.screen.home.domain.repository.LandingApiRepository
import javax.inject.Inject

class LandingApiUseCaseImpl @Inject constructor(
    private val landingApiRepository: LandingApiRepository
) : LandingApiUseCase {

    override suspend fun execute(): Result<LandingResponse>? {
        // The repository's nullable Result is returned unchanged.
        return landingApiRepository.getLandingData()
    }
}
