/*
 * Handles data access for search: fetching popular searches and an analytics page-view record over
 * HTTP, and storing and streaming the most recent search term through DataStoreManager. Both
 * network methods turn a response into ApiResponseStatus, giving Success with the body when the
 * response is successful and Error with the response message otherwise.
 */
package com.zennoren.cna.screen.search.repository

import android.util.Log

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DefaultDispatcherProvider
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.datastore.DataStoreManager
import com.app.cna.common.logger.Logger
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.config.network.ApiServices
import com.zennoren.cna.screen.search.entities.PopularSearchResponseItem

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SearchRepositoryImpl @Inject constructor(
    var apiServices: ApiServices,
    var defaultDispatcherProvider: DispatcherProvider,
    private val dataStoreManager: DataStoreManager,
    var adobeApiServices: AdobeAnalyticAPIService
) : SearchRepository {

    override suspend fun getPopularSearchData(): ApiResponseStatus<List<PopularSearchResponseItem>> {
        // Runs the request on the injected provider's IO dispatcher and returns the value of the
        // withContext block, so the caller suspends without blocking its own thread. Exceptions
        // thrown by the call are not caught here and reach the caller.
        return withContext(defaultDispatcherProvider.io()) {
            val response = apiServices.getPopularSearchData()
            return@withContext if (response.isSuccessful) {
                ApiResponseStatus.Success(response.body()!!)
            } else {
                ApiResponseStatus.Error(response.message())
            }
        }
    }

    override suspend fun saveRecentSearch(recentSearch: String) {
        Logger.d("SearchViewModel", "saveRecentSearch searchRepositoryImpl ${recentSearch}")

        dataStoreManager.saveRecentSearch(recentSearch)
    }

    override fun getRecentSearch(): Flow<String?> {
       // Each value the data store emits is sent downstream with trySend. If collecting throws,
       // the exception is logged and the flow completes normally, so collectors see completion
       // rather than an error.
       return channelFlow {

           try {
               dataStoreManager.getRecentSearch().collectLatest {
                   Logger.d("SearchRepositoryImpl","getRecentSearch $it")
                   trySend(it)
               }
           }catch (ee:Exception){
               Log.d("SearchRepositoryImpl","getRecentSearch Exception $ee")
           }
       }.flowOn(Dispatchers.IO)
    }



    override fun getAdobePageViewDetailsData(
        properity: String?,
        path: String?,
        sitelang: String?,
        platform: String?,
        uuid: String?
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>> {
        return flow {
            // A null argument throws at its !! and, like a failed request, becomes an Error
            // carrying the exception message, so the flow emits one result.
            val result: ApiResponseStatus<AnalyticsPageViewResponse> = try {
                val response = adobeApiServices.pageVIewAnalytics(
                    properity!!, path!!, sitelang!!, platform!!, uuid!!
                )
                if (response.isSuccessful) {
                    ApiResponseStatus.Success(response.body()!!)
                } else {
                    ApiResponseStatus.Error(response.message())
                }
            } catch (ex: Exception) {
                ApiResponseStatus.Error(ex.message)
            }
            emit(result)
        }.flowOn(DefaultDispatcherProvider().io())
    }
}
