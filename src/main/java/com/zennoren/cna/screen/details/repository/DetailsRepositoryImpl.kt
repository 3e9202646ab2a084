/*
 * Implements the details repository by forwarding each request to one of two injected services and
 * wrapping the outcome in ApiResponseStatus. The Flow methods emit Loading, then one Success or
 * Error, turning failed responses and caught exceptions into Error. The suspend methods return a
 * single status and let exceptions reach the caller. Continue-watching results are filtered on the
 * client to the requested programme.
 */
package com.zennoren.cna.screen.details.repository

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DefaultDispatcherProvider
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.config.network.ApiServices
import com.zennoren.cna.screen.details.domain.entities.DetailsResponse
import com.zennoren.cna.screen.details.domain.entities.SeasonEpisodeResponse
import com.zennoren.cna.screen.home.domain.entities.ContinueWatchingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import javax.inject.Inject

class DetailsRepositoryImpl @Inject constructor(
    var apiServices: ApiServices,
    var adobeApiServices: AdobeAnalyticAPIService
) : DetailsRepository {

    override suspend fun getDetailsData(tid: String): Response<List<DetailsResponse>> =
        apiServices.getDetailsPageData(tid)

    override fun getAdobePageViewDetailsData(
        properity: String,
        path: String,
        sitelang: String,
        platform: String,
        uuid: String,
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>> =
        flow {
            // Loading is emitted inside the try here, so any exception from the request or the
            // body check becomes an Error emission rather than failing the flow.
            try {
                emit(ApiResponseStatus.Loading())
                val response =
                    adobeApiServices.pageVIewAnalytics(properity, path, sitelang, platform, uuid)
                if (response.isSuccessful) {
                    // A successful response with no body makes !! throw, and the catch below
                    // reports that as an Error carrying the exception message.
                    emit(ApiResponseStatus.Success((response.body()!!)))
                } else {
                    emit(ApiResponseStatus.Error(response.message()))
                }
            } catch (e: Exception) {
                emit(ApiResponseStatus.Error(e.message))
            }
        }.flowOn(DefaultDispatcherProvider().io())

    override fun getContinueWatchingImplementation(
        ssoId: String,
        programId: String
    ): Flow<ApiResponseStatus<ArrayList<ContinueWatchingData>>> = flow {
        // Loading is emitted before the try, so an exception thrown while emitting it is not
        // turned into an Error.
        emit(ApiResponseStatus.Loading())
        try {
            val response =
                apiServices.getProgrammeContinueWatching(ssoId, programId, System.currentTimeMillis())
            if (response.isSuccessful) {
                // A successful but empty body is reported as Success with an empty list, not as an
                // Error.
                if (response.body() == null) {
                    emit(ApiResponseStatus.Success(arrayListOf()))
                } else {
                    val filterData = arrayListOf<ContinueWatchingData>()
                    // Keeps only entries whose programme id equals programId; entries with a null
                    // programme never match. For example, ids "p1", "p2" and null with programId
                    // "p1" leave a list of one.
                    response.body()?.forEach { data ->
                        if (programId == data.programme?.id) {
                            filterData.add(data)
                        }
                    }
                    emit(ApiResponseStatus.Success(filterData))
                }
            } else {
                emit(ApiResponseStatus.Error(response.message()))
            }
        } catch (e: Exception) {
            emit(ApiResponseStatus.Error(e.message))
        }
    }

    override suspend fun getSeasonEpisodeData(
        program: String,
        season: String,
        page: Int
    ): ApiResponseStatus<SeasonEpisodeResponse> {
        // Exceptions are not caught here and reach the caller, including an empty successful body.
        val response = apiServices.getEpisodesLatestData(program, season, page)
        return if (response.isSuccessful) {
            ApiResponseStatus.Success(response.body()!!)
        } else {
            ApiResponseStatus.Error(response.message())
        }
    }

    override suspend fun getSingleSeasonEpisodeData(program: String): ApiResponseStatus<SeasonEpisodeResponse> {
        // Calls the same endpoint as getSeasonEpisodeData with season fixed to "all" and page 0,
        // and shares its behaviour on failure, on an empty body and on exceptions.
        val response = apiServices.getEpisodesLatestData(program,"all",0)
        return if (response.isSuccessful) {
            ApiResponseStatus.Success(response.body()!!)
        } else {
            ApiResponseStatus.Error(response.message())
        }
    }
}
