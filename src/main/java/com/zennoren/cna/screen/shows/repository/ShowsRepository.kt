/*
 * Contract for the shows screen's data sources: analytics page-view details and programme data
 * from an endpoint, each delivered as a Flow of ApiResponseStatus values.
 */
package com.zennoren.cna.screen.shows.repository

import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.shows.domain.entities.Programme
import kotlinx.coroutines.flow.Flow

interface ShowsRepository {
    /**
     * The response type is nullable, so callers must handle a null payload inside the status.
     */
    fun getAdobePageViewDetailsData(
        properity: String,
        path: String,
        sitelang: String,
        platform: String,
        uuid: String
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse?>>

    /**
     * The endpoint arrives as a string, and the Programme payload is also nullable.
     */
    fun getTranslateApi(endPoint: String): Flow<ApiResponseStatus<Programme?>>
}
