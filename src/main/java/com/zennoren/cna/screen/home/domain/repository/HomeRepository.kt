/*
 * Contract for the home screen's data: TV schedule, continue-watching items, my-list entries,
 * sign-in state, the UUID list and two analytics lookups. Every method returns a Flow of
 * ApiResponseStatus rather than suspending, so callers collect the flow and handle a success or
 * error status on each emission.
 */
package com.zennoren.cna.screen.home.domain.repository

import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.player.entities.TVScheduleResponse
import com.zennoren.cna.screen.home.domain.entities.ContinueWatchingData
import com.zennoren.cna.screen.profile.entities.MyListAllResponse

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow

interface HomeRepository {
    fun getTVScheduleList(): Flow<ApiResponseStatus<TVScheduleResponse>>
    fun getContinueWatching(ssoId: String): Flow<ApiResponseStatus<ArrayList<ContinueWatchingData>>>
    fun getAllMyList(responseValue: List<String>): Flow<ApiResponseStatus<ArrayList<MyListAllResponse>>>
    fun checkIfUserSignedIn(): Flow<ApiResponseStatus<String>>
    fun getUUIDList(): Flow<ApiResponseStatus<List<String>>>
    /**
     * Looks up page-view analytics for the given property, path, site language, platform and uuid.
     */
    fun getAdobePageViewDetailsData(
        properity: String,
        path: String,
        sitelang: String,
        platform: String,
        uuid: String
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>>

    /**
     * Takes a video ID and status in place of a property and uuid, but yields the same
     * AnalyticsPageViewResponse type.
     */
    fun landingPageForWatchButtonAnalytics(
        videoID: String,
        status: String,
        sitelang: String,
        platform: String,
        path: String
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>>
}
