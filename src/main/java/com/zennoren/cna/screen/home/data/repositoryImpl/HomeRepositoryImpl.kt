/*
 * Supplies the home screen's data as flows of ApiResponseStatus that first emit Loading and then
 * Success or Error, with caught exceptions turned into Error carrying the exception message. The
 * stored-list and signed-in-user flows mirror DataStoreManager and emit again each time the stored
 * value changes. The other flows each make one call (an Algolia search of the news index, two
 * Adobe analytics endpoints, continue-watching and the TV schedule) and finish. All but
 * getAllMyList run on the IO dispatcher through flowOn. getAllMyList takes a UUID list like the
 * one getUUIDList emits, and getContinueWatching takes an id like the one checkIfUserSignedIn
 * emits.
 */
package com.zennoren.cna.screen.home.data.repositoryImpl

import com.algolia.search.dsl.filters
import com.algolia.search.dsl.query
import com.algolia.search.model.response.ResponseSearch
import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DefaultDispatcherProvider
import com.app.cna.common.datastore.DataStoreManager
import com.app.cna.common.logger.Logger
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.network.utils.ApiResponseStatus.Error
import com.app.cna.network.utils.ApiResponseStatus.Loading
import com.app.cna.network.utils.ApiResponseStatus.Success
import com.app.cna.player.data.api.TVScheduleApiService
import com.app.cna.player.entities.TVScheduleResponse
import com.zennoren.cna.algolia.IndexProvider
import com.zennoren.cna.config.network.ApiServices
import com.zennoren.cna.screen.home.domain.entities.ContinueWatchingData
import com.zennoren.cna.screen.home.domain.repository.HomeRepository
import com.zennoren.cna.screen.profile.entities.MyListAllResponse
import com.zennoren.cna.util.Utils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class HomeRepositoryImpl @Inject constructor(
    private val dataStoreManager: DataStoreManager,
    private var adobeApiServices: AdobeAnalyticAPIService,
    private val searchIndex: IndexProvider,
    val apiService: ApiServices,
    private val tvScheduleApiService: TVScheduleApiService
) : HomeRepository {

    /**
     * channelFlow is needed because send is called inside collectLatest's block, which runs in a
     * separate coroutine, and a plain flow builder rejects emissions from another coroutine.
     */
    override fun getUUIDList() = channelFlow<ApiResponseStatus<List<String>>> {

        send(Loading())

        try {
            // Each stored change sends a new Success. collectLatest cancels a still-pending send
            // when a newer value arrives. The flow stays open as long as the data store flow does.
            dataStoreManager.getMyListData().collectLatest {
                send(Success(it))
            }
        } catch (e: Exception) {
            send(Error(message = e.message))
        }
    }

    override fun getAllMyList(responseValue: List<String>) =
        flow<ApiResponseStatus<ArrayList<MyListAllResponse>>> {
            emit(Loading())
            try {
                // Builds (uuid:a OR uuid:b …) AND type:video, so ["a","b"] matches only video
                // records whose uuid is a or b.
                val algoliaQuery = query {
                    filters {
                        orFacet {
                            responseValue.forEach { uuid ->
                                facet("uuid", uuid ?: "")
                            }
                        }
                        and {
                            facet("type", "video")
                        }
                    }
                }
                val newsIndex = searchIndex.getNewsIndex()
                val data: ResponseSearch =
                    newsIndex.search(query = algoliaQuery)
                Logger.d(newsIndex::class.java.simpleName, "getAllMyList: data = $data")
                val getDetailedList = arrayListOf<MyListAllResponse>()

                // Each hit's JSON is converted to MyListAllResponse, and hits that convert to null
                // are dropped. The result can therefore be shorter than the UUID list and follows
                // the search hit order, not the input order.
                data.hits.forEach {
                    val hitData =
                        Utils.convertJsonObjectTODataClass(it.json, MyListAllResponse::class.java)

                    hitData?.let { myListItem ->
                        getDetailedList.add(myListItem)
                    }
                }
                emit(Success(getDetailedList))
            } catch (e: Exception) {
                emit(Error(message = e.message))
            }
        }


    override fun getAdobePageViewDetailsData(
        properity: String,
        path: String,
        sitelang: String,
        platform: String,
        uuid: String
    ) = flow<ApiResponseStatus<AnalyticsPageViewResponse>> {
        try {
            emit(Loading())
            val responseVal = adobeApiServices.pageVIewAnalytics(
                properity,
                path,
                sitelang,
                platform,
                uuid
            )
            // On a successful response the body is asserted non-null, so an empty body throws and
            // reaches the catch as Error. A failed response reports the HTTP status message.
            if (responseVal.isSuccessful) {
                emit(Success(responseVal.body()!!))
            } else {
                emit(Error(responseVal.message()))
            }
        } catch (e: Exception) {
            emit(Error(e.message))
        }
    }.flowOn(DefaultDispatcherProvider().io())

    override fun landingPageForWatchButtonAnalytics(
        videoID: String,
        status: String,
        sitelang: String,
        platform: String,
        path: String
    ) = flow<ApiResponseStatus<AnalyticsPageViewResponse>> {
        try {
            emit(Loading())
            // Follows the same pattern as the page-view call: Loading, then Success with the
            // asserted body or Error with the status message.
            val data = adobeApiServices.landingPageForWatchButtonAnalytics(
                videoID, status, sitelang, platform, path
            )
            if (data.isSuccessful) {
                emit(Success(data.body()!!))
            } else {
                emit(Error(data.message()))
            }
        } catch (e: Exception) {
            emit(Error(e.message))
        }
    }.flowOn(DefaultDispatcherProvider().io())

    override fun checkIfUserSignedIn() = channelFlow<ApiResponseStatus<String>> {
        send(Loading())
        try {
            dataStoreManager.getUserData().collectLatest {
                // A missing user or missing ssoId yields Success("") rather than Error, so callers
                // must test for an empty id to detect a signed-out state.
                if (it?.ssoId != null) {
                    send(Success(it.ssoId!!))
                } else
                    send(Success(""))
            }
        } catch (e: Exception) {
            send(Error(e.message))
        }
    }

    override fun getContinueWatching(ssoId: String) =
        flow<ApiResponseStatus<ArrayList<ContinueWatchingData>>> {
            Logger.d(this::class.java.simpleName, "getContinueWatching: ssoId = $ssoId")
            emit(Loading())
            try {
                // The current wall-clock time in milliseconds is sent with the request, so the
                // same user can get different results over time.
                val currentTimeMillis = System.currentTimeMillis()
                val response = apiService.getContinueWatchingVideos(
                    viewerId = ssoId,
                    currentTimeStamp = currentTimeMillis,
                )
                if (response.isSuccessful) {
                    val data = response.body()
                    // A null body becomes Success with an empty list rather than Error.
                    data?.let {
                        emit(Success(ArrayList(data)))
                        Logger.d("HomeRepositoryImpl", "getContinueWatching let ${it.size}")

                    } ?: run {
                        Logger.d("HomeRepositoryImpl", "getContinueWatching run")
                        emit(Success(arrayListOf()))
                    }
                } else {
                    // Unlike the other methods, this Error carries the numeric status code as
                    // text, for example "404", instead of the status message.
                    emit(Error(response.code().toString()))
                }

            } catch (e: Exception) {
                emit(Error(e.message))
            }
        }.flowOn(DefaultDispatcherProvider().io())

    override fun getTVScheduleList() = flow<ApiResponseStatus<TVScheduleResponse>> {
        try {
            emit(Loading())
            val response = tvScheduleApiService.getTVScheduleList()
            if (response.isSuccessful) {
                // The body is asserted non-null here too, so a successful response without a body
                // surfaces as Error through the catch.
                emit(Success(response.body()!!))
            } else {
                emit(Error(response.message()))
            }

        } catch (e: Exception) {
            // The exception is logged before it is reported, which makes this the only method
            // whose failures appear in the log.
            Logger.d("HomeRepositoryImpl", "getTVScheduleList $e")
            emit(Error(e.message))
        }
    }.flowOn(DefaultDispatcherProvider().io())
}
