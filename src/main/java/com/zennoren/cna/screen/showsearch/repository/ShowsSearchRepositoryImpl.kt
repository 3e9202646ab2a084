/*
 * Fetches page-view analytics through the injected service inside a cold flow, so each collection
 * repeats the request. Every run emits Loading, then one Success or Error, and the call runs on
 * the IO dispatcher.
 */
package com.zennoren.cna.screen.showsearch.repository

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DefaultDispatcherProvider
import com.app.cna.network.utils.ApiResponseStatus

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ShowsSearchRepositoryImpl @Inject constructor(
    var adobeApiServices: AdobeAnalyticAPIService
) : ShowsSearchRepository {

    override fun getAdobePageViewDetailsData(
        properity: String,
        path: String,
        sitelang: String,
        platform: String,
        uuid: String
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>> = flow {
        try {
            emit(ApiResponseStatus.Loading())
            val response = adobeApiServices.pageVIewAnalytics(properity, path, sitelang, platform, uuid)
            if (response.isSuccessful) {
                // A successful response with no body throws, and the catch below reports it.
                emit(ApiResponseStatus.Success(response.body()!!))
            } else {
                // A non-successful HTTP response becomes an Error carrying the status message
                // instead of throwing.
                emit(ApiResponseStatus.Error(response.message()))
            }
        } catch (e: Exception) {
            // Any exception, including network failures and a missing body, ends as an Error whose
            // message may be null.
            emit(ApiResponseStatus.Error(e.message))
        }
    }.flowOn(DefaultDispatcherProvider().io())
}
