/*
 * Wraps the player's bookmark, analytics and up-next services and the local DataStore, returning
 * ApiResponseStatus results either as flows or from suspend calls. The network-backed flows run
 * their upstream on an IO dispatcher and turn each outcome into one Success or Error, and the
 * analytics flows emit Loading first. getListBookmarkData fetches the remote bookmark list and
 * writes its UUIDs through setLocalBookmarkData. getLocalBookmarkData and getUserData keep
 * emitting whatever the DataStore produces. The class holds no mutable state beyond its injected
 * services.
 */
package com.app.cna.player.data.repositoryImpl

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DefaultDispatcherProvider
import com.app.cna.common.data.User
import com.app.cna.common.datastore.DataStoreManager
import com.app.cna.common.logger.Logger
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.player.data.api.AddToMyListDataApiService
import com.app.cna.player.data.api.UpNextDataApiService
import com.app.cna.player.domain.entities.BookmarkRequest
import com.app.cna.player.domain.entities.UpNextResponse
import com.app.cna.player.domain.repository.PlayerDataRepository
import com.app.cna.player.entities.BookmarkResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PlayerDataRepositoryImpl @Inject constructor(
    private val dataStoreManager: DataStoreManager,
    private val bookmarkDataApiService: AddToMyListDataApiService,
    private val adobeApiServices: AdobeAnalyticAPIService,
    private val upNextDataApiService: UpNextDataApiService,
) : PlayerDataRepository {
    /**
     * channelFlow is used because collectLatest runs its block in a child coroutine, and send can
     * be called from there where a plain flow's emit could not. The flow stays open as long as the
     * DataStore flow does and sends a Success for each user value, and a newer value cancels
     * handling of an older one. If the store throws, the flow ends after one Error carrying the
     * localized message.
     */
    override fun getUserData(): Flow<ApiResponseStatus<User>> = channelFlow {
        try {
            dataStoreManager.getUserData().collectLatest { data ->
                send(ApiResponseStatus.Success(data))
            }
        } catch (e: Exception) {
            send(ApiResponseStatus.Error(e.localizedMessage))
        }
    }.flowOn(Dispatchers.IO)

    override fun getBookmarkItem(
        bookmarkRequestBody: BookmarkRequest,
        token: String
    ): Flow<ApiResponseStatus<BookmarkResponse>> = flow {
        try {
            // The token goes in as a separate argument with a "Bearer " prefix. The response may
            // be null, and the safe calls below then route it to the Error branch with a null
            // message.
            val bookmarkapirespone = bookmarkDataApiService.getBookmarkItem(
                "Bearer $token", bookmarkRequestBody
            )
            Logger.d(
                "PlayerViewModel",
                "bookmarkVideo :: playerDataRepositoryImpl ::getBookmarkItem  $bookmarkapirespone"
            )
            // If a successful response has a null body, the !! throws, and the catch below turns
            // that into an Error.
            if (bookmarkapirespone?.isSuccessful == true) {
                emit(
                    ApiResponseStatus.Success(
                        bookmarkapirespone.body()!!
                    )
                )
            } else {
                emit(ApiResponseStatus.Error(bookmarkapirespone?.message()))
            }
        } catch (exception: Exception) {
            emit(ApiResponseStatus.Error(exception.message))
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun getListBookmarkData(token: String) {
        try {
            // Here the bearer token is passed as an Authorization header map rather than as its
            // own argument.
            val response = bookmarkDataApiService.myListBookmark(
                hashMapOf("Authorization" to "Bearer $token")
            )
            if (response.isSuccessful) {
                val data = response.body()
                // Only the bookmark UUIDs are stored locally
                val uuids = data?.cnarevamp?.bookmarks?.map { it.uuid }
                // Null UUIDs are dropped before storing, so bookmarks with UUIDs "a", null and "b"
                // are saved as ["a", "b"]. If the body or the bookmark list is null, nothing is
                // written.
                uuids?.let { setLocalBookmarkData(it.filterNotNull()) }
            } else {
                ApiResponseStatus.Error(
                    response.raw().message, response.raw().code
                )
            }
        } catch (e: Exception) {
            ApiResponseStatus.Error(e.message)
        }
    }

    /**
     * Like getUserData, this stays open and sends the stored list again on every DataStore
     * emission, ending with one Error if the store throws.
     */
    override fun getLocalBookmarkData(): Flow<ApiResponseStatus<List<String>>> = channelFlow {
        try {
            dataStoreManager.getMyListData().collectLatest { data ->
                Logger.d("PlayerDataRepositoryImpl", "getLocalBookmarkData myListData  $data")
                send(ApiResponseStatus.Success(data))
            }
        } catch (e: Exception) {
            send(ApiResponseStatus.Error(e.localizedMessage))
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun setLocalBookmarkData(bookmarkList: List<String>) {
        dataStoreManager.setMyListData(bookmarkList = bookmarkList)
    }

    override suspend fun clearBookMarkData() {
        dataStoreManager.clearBookMarkData()
    }

    override fun articlePageForPlayerAnalytics(
        id: String, platform: String,
        site: String, sitelang: String, path: String,
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>> = flow {
        try {
            // Callers receive Loading before the request, then exactly one Success or Error. A
            // null body on success throws at the !! and is reported as an Error by the catch.
            emit(ApiResponseStatus.Loading())
            val adobeAnalyticsresponse = adobeApiServices.articlePageForPlayerAnalytics(
                id, platform, site, sitelang, path
            )
            if (adobeAnalyticsresponse.isSuccessful) {
                emit(
                    ApiResponseStatus.Success(adobeAnalyticsresponse.body()!!)
                )
            } else {
                emit(ApiResponseStatus.Error(adobeAnalyticsresponse.message()))
            }

        } catch (exception: Exception) {
            emit(ApiResponseStatus.Error(exception.message))
        }
    }.flowOn(Dispatchers.IO)

    override fun getAdobePageViewForLiveTV(
        properity: String, path: String,
        sitelang: String, platform: String, uuid: String,
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>> = flow {
        try {
            // Follows the same Loading-then-result sequence as articlePageForPlayerAnalytics but
            // calls pageVIewAnalytics with its own argument order.
            emit(ApiResponseStatus.Loading())
            val adobeAnalyticsresponse = adobeApiServices.pageVIewAnalytics(
                properity, path, sitelang, platform, uuid
            )
            if (adobeAnalyticsresponse.isSuccessful) {
                emit(
                    ApiResponseStatus.Success(adobeAnalyticsresponse.body()!!)
                )
            } else {
                emit(ApiResponseStatus.Error(adobeAnalyticsresponse.message()))
            }

        } catch (exception: Exception) {
            emit(ApiResponseStatus.Error(exception.message))
        }
    }.flowOn(DefaultDispatcherProvider().io())


    override fun sectionMediaAnalytics(
        videoID: String, status: String,
        sitelang: String, platform: String, path: String,
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>> = flow {
        try {
            // Follows the same pattern for the watch-button analytics endpoint, passing videoID
            // and status straight through.
            emit(ApiResponseStatus.Loading())
            val adobeAnalyticsresponse = adobeApiServices.landingPageForWatchButtonAnalytics(
                videoID, status, sitelang, platform, path
            )
            if (adobeAnalyticsresponse.isSuccessful) {
                emit(
                    ApiResponseStatus.Success(adobeAnalyticsresponse.body()!!)
                )
            } else {
                emit(ApiResponseStatus.Error(adobeAnalyticsresponse.message()))
            }

        } catch (exception: Exception) {
            emit(ApiResponseStatus.Error(exception.message))
        }
    }.flowOn(DefaultDispatcherProvider().io())



    /**
     * Returns a single result rather than a flow and has no try, so any exception thrown by the
     * service call reaches the caller.
     */
    override suspend fun getUpNextApiData(
        nid: Int,
        uuid: String,
    ): ApiResponseStatus<UpNextResponse> {
        val res = upNextDataApiService.getUpNextApiData(nid, uuid)
        return if (res.isSuccessful) {
            // A successful response with no body is reported as an Error carrying the raw response
            // text and HTTP code, the same shape as a failed response.
            res.body()?.let { ApiResponseStatus.Success(it) } ?: ApiResponseStatus.Error(res.raw().toString(), res.code())
        } else {
            ApiResponseStatus.Error(res.raw().toString(), res.code())
        }
    }
}
