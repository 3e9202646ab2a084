package com.app.cna.player.domain.repository

import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.network.models.TvScheduleOnDemandResponse
import com.app.cna.player.entities.TVScheduleResponse

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow

/**
 * Interface for TV schedule data and its analytics.
 */
interface TVScheduleRepository {

    /**
     * getADobe to page view for details page.
     * @param properity
     * @param path
     * @param sitelang
     * @param platform
     * @param uuid
     * @return [AnalyticsPageViewResponse]
     */
    fun getAdobePageViewDetailsData(properity: String, path: String, sitelang: String, platform: String, uuid: String): Flow<ApiResponseStatus<AnalyticsPageViewResponse>>


    /**
     * get TV-Schedule Json Config
     * @see TVScheduleResponse
     * @return JSon Config
     */
    fun getTVScheduleList(): Flow<ApiResponseStatus<TVScheduleResponse>>


    /**
     * get TV-Schedule Ondemand List
     * @see TvScheduleOnDemandResponse
     * @return list
     */
    fun getTVScheduleOnDemandList(): Flow<ApiResponseStatus<ArrayList<TvScheduleOnDemandResponse>>>

}
