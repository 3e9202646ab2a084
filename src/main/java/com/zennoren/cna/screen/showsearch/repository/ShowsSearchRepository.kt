/*
 * Declares how page-view analytics are fetched as a stream of status values, so callers observe
 * progress and outcome rather than one result.
 */
package com.zennoren.cna.screen.showsearch.repository

import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.network.utils.ApiResponseStatus

import kotlinx.coroutines.flow.Flow

interface ShowsSearchRepository {
    fun getAdobePageViewDetailsData(
        properity: String,
        path: String,
        sitelang: String,
        platform: String,
        uuid: String
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>>
}
