/*
 * Contract for the details screen's data access: continue-watching entries for a programme,
 * programme details, paged season episodes and an analytics page-view call. The Flow members
 * report progress as a stream of statuses, while the suspend members return one result per call.
 */
package com.zennoren.cna.screen.details.repository

import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.details.domain.entities.DetailsResponse
import com.zennoren.cna.screen.details.domain.entities.SeasonEpisodeResponse
import com.zennoren.cna.screen.home.domain.entities.ContinueWatchingData
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface DetailsRepository {
    fun getContinueWatchingImplementation(
        ssoId: String,
        programId: String,
    ): Flow<ApiResponseStatus<ArrayList<ContinueWatchingData>>>

    /**
     * Unlike the other members, this hands back the raw Retrofit Response, so callers must check
     * success and the body themselves.
     */
    suspend fun getDetailsData(tid: String): Response<List<DetailsResponse>>

    suspend fun getSeasonEpisodeData(
        program: String,
        season: String,
        page: Int,
    ): ApiResponseStatus<SeasonEpisodeResponse>

    suspend fun getSingleSeasonEpisodeData(
        program:String
    ): ApiResponseStatus<SeasonEpisodeResponse>

    fun getAdobePageViewDetailsData(
        properity: String,
        path: String,
        sitelang: String,
        platform: String,
        uuid: String,
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>>
}
