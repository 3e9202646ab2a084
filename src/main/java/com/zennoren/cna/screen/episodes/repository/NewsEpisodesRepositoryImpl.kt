/*
 * Loads page-view analytics from the Adobe service as a cold flow that emits Loading first, then a
 * Success or an Error. The request runs on the IO dispatcher through flowOn, and exceptions become
 * an Error instead of failing the flow.
 */
package com.zennoren.cna.screen.episodes.repository

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DefaultDispatcherProvider
import com.app.cna.network.utils.ApiResponseStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NewsEpisodesRepositoryImpl @Inject constructor(
    var adobeApiServices: AdobeAnalyticAPIService,
) : NewsEpisodesRepository {
    override fun getAdobePageViewDetailsData(
        property: String,
        path: String,
        siteLang: String,
        platform: String,
        uuid: String
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>> {

        return flow {
            // Loading is sent before the request starts, so collectors can show progress; nothing
            // runs until the flow is collected.
            emit(ApiResponseStatus.Loading())
            try {
                val response =
                    adobeApiServices.pageVIewAnalytics(property, path, siteLang, platform, uuid)
                if (response.isSuccessful) {
                    // A success without a body throws here and ends as Error below.
                    emit(ApiResponseStatus.Success(response.body()!!))
                } else {
                    // A failed response reports only its message, not its error body.
                    emit(ApiResponseStatus.Error(response.message()))
                }
            } catch (e: Exception) {
                // This catches network errors and a success that has no body; e.message can be
                // null, so the Error may have no text.
                emit(ApiResponseStatus.Error(e.message))
            }
        }.flowOn(DefaultDispatcherProvider().io())
    }

}
