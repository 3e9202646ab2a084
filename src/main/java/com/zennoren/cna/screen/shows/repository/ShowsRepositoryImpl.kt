/*
 * Fetches page-view analytics and programme details over the network and wraps each outcome in
 * ApiResponseStatus, emitted from cold flows. Each flow body runs only when collected, and flowOn
 * moves it to the IO dispatcher. The programme path makes two calls in order: the first resolves
 * an endpoint to an id, and that id keys the details request. Non-success responses and exceptions
 * thrown by the calls become Error emissions.
 */
package com.zennoren.cna.screen.shows.repository

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DefaultDispatcherProvider
import com.app.cna.common.logger.Logger
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.config.network.ApiServices

import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ShowsRepositoryImpl @Inject constructor(
    var adobeApiServices: AdobeAnalyticAPIService, private val apiServices: ApiServices
) : ShowsRepository {

    override fun getAdobePageViewDetailsData(
        properity: String, path: String, sitelang: String, platform: String, uuid: String
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse?>> {
        return flow {
            try {
                // Loading goes out before the request, so a collector sees Loading and then a
                // Success or an Error.
                emit(ApiResponseStatus.Loading())
                val response =
                    adobeApiServices.pageVIewAnalytics(properity, path, sitelang, platform, uuid)
                if (response.isSuccessful) {
                    // A successful response with a null body throws here, and the Exception
                    // handler turns that into an Error.
                    emit(ApiResponseStatus.Success(response.body()!!))
                } else {
                    emit(ApiResponseStatus.Error(response.message()))
                }
            } catch (e: Exception) {
                // The exception message can be null, so the Error may carry no text.
                emit(ApiResponseStatus.Error(e.message))
            } catch (e: SocketTimeoutException) {
                // Unreachable: the Exception handler above already catches timeouts
                Logger.d("ShowsRepositoryImpl","getAdobePageViewDetailsData :: SocketTimeoutException $e")
            }
        }.flowOn(DefaultDispatcherProvider().io())
    }

    /**
     * Emits Success with result.programme, which can be null even on success, or an Error with the
     * HTTP message.
     */
    override fun getTranslateApi(endPoint: String): kotlinx.coroutines.flow.Flow<com.app.cna.network.utils.ApiResponseStatus<com.zennoren.cna.screen.shows.domain.entities.Programme?>> = flow {
            try {

                 var response = apiServices.getTranslateApi(endPoint)
                // If this call fails, or its body or id is null, the flow emits an Error;
                // Loading is not emitted.
                if (response.isSuccessful) response.body()?.let { data ->
                    data.id?.let { endPoint ->
                        try {
                            // This endPoint is the id from the first response and shadows the
                            // parameter.
                            var response = apiServices.getProgrammeDetails(endPoint)
                            if (response.isSuccessful) emit(ApiResponseStatus.Success(response.body()?.result?.programme))
                            else emit(ApiResponseStatus.Error(response.message()))
                        } catch (err: Exception) {
                            // Failures of the details call are caught here, so the outer handler
                            // sees only failures of the first call.
                            emit(ApiResponseStatus.Error(err.message))
                            Logger.d("ShowsRepositoryImpl", "getTranslateApi Exception $err")
                        }
                    } ?: emit(ApiResponseStatus.Error(response.message()))
                } ?: emit(ApiResponseStatus.Error(response.message()))
                else emit(ApiResponseStatus.Error(response.message()))
            } catch (exception: Exception) {
                Logger.d("ShowsRepositoryImpl", "getTranslateApi Exception $exception")
                emit(ApiResponseStatus.Error(exception.message))
            }
        }.flowOn(DefaultDispatcherProvider().io())

}
