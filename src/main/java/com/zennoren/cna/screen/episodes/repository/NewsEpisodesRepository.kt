/*
 * Contract for loading page-view analytics details as a flow of response states, keyed by
 * property, path, site language, platform and uuid.
 */
package com.zennoren.cna.screen.episodes.repository

import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.network.utils.ApiResponseStatus
import kotlinx.coroutines.flow.Flow

interface NewsEpisodesRepository {
    fun getAdobePageViewDetailsData(
        property: String,
        path: String,
        siteLang: String,
        platform: String,
        uuid: String
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>>
}
