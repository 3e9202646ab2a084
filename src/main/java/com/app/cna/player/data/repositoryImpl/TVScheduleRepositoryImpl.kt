/*
 * Turns three remote calls (the TV schedule, an analytics page view and the on-demand schedule
 * list) into cold flows of ApiResponseStatus. Each flow emits Loading first and then exactly one
 * Success carrying the response body, or one Error carrying the HTTP message or the exception
 * message. Every collection makes a new request, because nothing is cached between calls.
 */
package com.app.cna.player.data.repositoryImpl

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DefaultDispatcherProvider
import com.app.cna.common.logger.Logger
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.player.data.api.ContentDataApiService
import com.app.cna.player.data.api.TVScheduleApiService
import com.app.cna.player.domain.repository.TVScheduleRepository
import com.app.cna.network.models.TvScheduleOnDemandResponse
import com.app.cna.player.entities.TVScheduleResponse

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The three services are injected, and each one serves only the methods that call it.
 */
class TVScheduleRepositoryImpl @Inject constructor(
    private val contentDataApiService: ContentDataApiService,
    private val adobeApiServices: AdobeAnalyticAPIService,
    private val tvScheduleApiService: TVScheduleApiService
): TVScheduleRepository {
    /**
     * Exceptions from the request or from reading the body are caught below, so collectors see
     * them as Error rather than as a thrown exception.
     */
    override fun getTVScheduleList(): Flow<ApiResponseStatus<TVScheduleResponse>> = flow<ApiResponseStatus<TVScheduleResponse>> {
        try {
            emit(ApiResponseStatus.Loading())
            val response = tvScheduleApiService.getTVScheduleList()
            if (response.isSuccessful) {
                // A successful response with no content throws here and so ends as Error.
                emit(ApiResponseStatus.Success(response.body()!!))
            } else {
                // Inside the flow builder, this is the FlowCollector receiver, so the log tag is
                // that collector's class name, not this repository's.
                Logger.d(
                    this::class.java.simpleName,
                    "getTVScheduleList: error = ${response.message()}",
                )
                emit(ApiResponseStatus.Error(response.message()))
            }
        } catch (exception: Exception) {
            Logger.d(this::class.java.simpleName, "getTVScheduleList: error = ${exception.message}")
            emit(ApiResponseStatus.Error(exception.message))
        }
    }.flowOn(DefaultDispatcherProvider().io())


    override fun getAdobePageViewDetailsData(properity: String,
                                    path: String,
                                    sitelang: String,
                                    platform: String,
                                    uuid: String): Flow<ApiResponseStatus<AnalyticsPageViewResponse>> = flow<ApiResponseStatus<AnalyticsPageViewResponse>> {
        try {
            emit(ApiResponseStatus.Loading())
            // The five arguments are passed through unchanged and in the same order.
            val response = adobeApiServices.pageVIewAnalytics(properity,path,sitelang,platform,uuid)
            if(response.isSuccessful){
                emit(ApiResponseStatus.Success(response.body()!!))
            }else{
                // Unlike the schedule call, this non-success path is not logged.
                emit(ApiResponseStatus.Error(response.message()))
            }
        }catch (e:Exception){
            Logger.d(
                    this::class.java.simpleName,
                    "getAdobePageViewDetailsData: error ${e.message}",
            )
            emit(ApiResponseStatus.Error(e.message))
        }
    }.flowOn(DefaultDispatcherProvider().io())

    /**
     * There is no flowOn here, so the request runs in the collector's coroutine context.
     */
    override fun getTVScheduleOnDemandList(): Flow<ApiResponseStatus<ArrayList<TvScheduleOnDemandResponse>>> = flow {
       // Loading is emitted before the try, so anything thrown while emitting it is not turned
       // into Error.
       emit(ApiResponseStatus.Loading())
        try {
            val response = tvScheduleApiService.getTVScheduleOnDemandList()
            if(response.isSuccessful){
                // A null body fails this cast and throws inside the try, so it ends as Error.
                emit(ApiResponseStatus.Success(response.body() as ArrayList<TvScheduleOnDemandResponse>))
            } else{
                emit(ApiResponseStatus.Error(response.message()))
            }
        }catch (e: Exception){
            emit(ApiResponseStatus.Error(e.message))
        }
    }
}
