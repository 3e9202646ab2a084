/*
 * Loads the landing page and the carousel from ApiServices, each with a fixed string argument, and
 * maps the DTO payload through LandingResponseMapper. Both methods share one shape. An outer try
 * wraps the request and an inner try wraps the mapping. Each catch logs the exception and returns
 * null, so callers must handle null as well as a failure Result.
 */
package com.zennoren.cna.screen.home.data.repositoryImpl

import com.app.cna.common.logger.Logger
import com.app.cna.network.extension.map
import com.zennoren.cna.config.network.ApiServices
import com.zennoren.cna.screen.home.data.mapper.LandingResponseMapper
import com.zennoren.cna.screen.home.domain.entities.LandingResponse
import com.zennoren.cna.screen.home.domain.repository.LandingApiRepository

import javax.inject.Inject

class LandingApiRepositoryImpl @Inject constructor(
    private val apiService: ApiServices
) : LandingApiRepository {
    /**
     * Returns the mapped Result when both steps finish without throwing, and null when either the
     * request or the mapping throws.
     */
    override suspend fun getLandingData(): kotlin.Result<LandingResponse>? {
        return try {
            Logger.d(
                "LandingApiRepositoryImpl",
                "getLandingData :: LandingApiData " + "1431321"
            )
            val response = apiService.getLandingData("1431321")
            try {
                // Any exception that escapes this mapping step is caught below and turned into
                // null rather than a failure Result.
                response.map { landingApiResponseDto ->
                    return@map LandingResponseMapper.map(landingApiResponseDto)
                }
            } catch (e: Exception) {
                Logger.d("LandingApiRepositoryImpl", "getLandingData :: Exception $e")
                null
            }
        } catch (e: Exception) {
            Logger.d("LandingApiRepositoryImpl", "getLandingData :: Exception $e")
            null
        }
    }

    /**
     * Same two-level handling as getLandingData, but it calls the carousel endpoint with its own
     * argument and logs nothing before the request.
     */
    override suspend fun getCarouselData(): kotlin.Result<LandingResponse>? {
        return try {
            val response = apiService.getCarouselLandingApi("3324411")
            try {
                response.map { landingApiResponseDto ->
                    return@map LandingResponseMapper.map(landingApiResponseDto)
                }
            } catch (e: Exception) {
                Logger.d("LandingApiRepositoryImpl", "getCarouselData :: Exception $e")
                null
            }
        } catch (e: Exception) {
            Logger.d("LandingApiRepositoryImpl", "getCarouselData :: Exception $e")
            null
        }
    }

}
