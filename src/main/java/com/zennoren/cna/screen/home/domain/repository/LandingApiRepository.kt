/*
 * Both landing calls return a nullable Result, so callers must handle null as well as failure.
 */
package com.zennoren.cna.screen.home.domain.repository

import com.zennoren.cna.screen.home.domain.entities.LandingResponse

interface LandingApiRepository {
    suspend fun getLandingData(): Result<LandingResponse>?
    suspend fun getCarouselData(): Result<LandingResponse>?
}
