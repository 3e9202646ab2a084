/*
 * Declares the data source for the search screen: a one-shot suspend fetch of popular searches, a
 * flow of page-view analytics details, and reading and saving the recent search term.
 */
package com.zennoren.cna.screen.search.repository

import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.search.entities.PopularSearchResponseItem
import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    suspend fun getPopularSearchData(): ApiResponseStatus<List<PopularSearchResponseItem>>
    fun getAdobePageViewDetailsData(
        properity: String?, path: String?, sitelang: String?, platform: String?, uuid: String?
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>>

    fun getRecentSearch(): Flow<String?>
    suspend fun saveRecentSearch(recentSearch: String)
}
