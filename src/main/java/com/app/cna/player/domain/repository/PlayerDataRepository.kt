package com.app.cna.player.domain.repository

import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.data.User
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.player.domain.entities.BookmarkRequest
import com.app.cna.player.domain.entities.UpNextResponse
import com.app.cna.player.entities.BookmarkResponse

import kotlinx.coroutines.flow.Flow

/**
 * Interface for player data: user, bookmarks, up next and analytics.
 */
interface PlayerDataRepository {

    /**
     * User Account Details.
     * @see User
     * @return User Account Data
     */
    fun getUserData(): Flow<ApiResponseStatus<User>>

    /**
     * To getADobe to page view live events.
     * @param uuid
     * @return [AnalyticsPageViewResponse]
     */
    fun getAdobePageViewForLiveTV(
        properity: String,
        path: String,
        sitelang: String,
        platform: String,
        uuid: String
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>>

    /**
     * To getADobe to page view data details page.
     * @param videoID
     * @return [AnalyticsPageViewResponse]
     */
    fun sectionMediaAnalytics(
        videoID: String,
        status: String,
        sitelang: String,
        platform: String,
        path: String
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>>

    /**
     * To getADobe to page view Article page.
     * @param id
     * @return [AnalyticsPageViewResponse]
     */
    fun articlePageForPlayerAnalytics(
        id: String,
        platform: String,
        site: String,
        sitelang: String,
        path: String
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>>

    /**
     * Returns Unit, so the caller gets no bookmark list from this call.
     */
    suspend fun getListBookmarkData(token: String)

    suspend fun clearBookMarkData()

    /**
     * Takes bookmark entries as plain strings, the same List<String> that getLocalBookmarkData
     * emits.
     */
    suspend fun setLocalBookmarkData(bookmarkList: List<String>)

    /**
     * This local read is still wrapped in ApiResponseStatus, like the network calls.
     */
    fun getLocalBookmarkData(): Flow<ApiResponseStatus<List<String>>>

    /**
     * Unlike getListBookmarkData, this reports its outcome as a stream of ApiResponseStatus
     * values.
     */
    fun getBookmarkItem(
        bookmarkRequestBody: BookmarkRequest,
        token: String
    ): Flow<ApiResponseStatus<BookmarkResponse>>

    /**
     * Suspends and returns a single status rather than a Flow, unlike the other network calls
     * here.
     */
    suspend fun getUpNextApiData(
        nid: Int,
        uuid: String
    ): ApiResponseStatus<UpNextResponse>
}
