/*
 * Retrofit interface for the app's content endpoints: components, data items, term details,
 * up-next, episodes, menu, trending search, show listings, continue-watching and landing pages.
 * Every call wraps its body in Response, so callers must check isSuccessful themselves. Paths
 * without a leading slash resolve under the base URL's path, while those with one resolve from the
 * host root.
 */
package com.app.cna.network.service

import com.app.cna.network.landing.dto.ComponentResponseDto
import com.app.cna.network.models.ContentDataResponseDto
import com.app.cna.network.models.ContinueWatchingResponse
import com.app.cna.network.models.DetailsResponse
import com.app.cna.network.models.LandingResponse
import com.app.cna.network.models.MenuResponseDto
import com.app.cna.network.models.SeasonEpisodeResponse
import com.app.cna.network.models.UpNextResponse
import com.app.cna.network.searchPage.PopularSearchResponse
import com.app.cna.network.searchShows.SearchShowsListingResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MainService {

    /**
     * With encoded = true the uuid is inserted without percent-encoding, so a value containing
     * slashes expands into several path segments.
     */
    @GET("api/v2/component/{uuid}")
    suspend fun getComponentApiData(
        @Path("uuid", encoded = true) uuid: String,
        @Query("viewMode") viewMode: String
    ): Response<ComponentResponseDto>

    /**
     * This overloads the uuid version; Kotlin picks it when the argument is an Int, and it returns
     * a bare JSON array.
     */
    @GET("api/v1/data/{nid}")
    suspend fun getComponentApiData(@Path("nid", encoded = true) nid: Int): Response<List<ContentDataResponseDto.DataDto>>

    @GET("api/v1/term/{tid}")
    suspend fun getDetailsPageData(
        @Path("tid") tid: String
    ): Response<List<DetailsResponse>>

    /**
     * The context value is sent exactly as given, so callers must encode any reserved characters
     * themselves.
     */
    @GET("watch-next/related/video/{nid}")
    suspend fun getUpNextApiData(
        @Path("nid", encoded = true) nid: Int,
        @Query("context", encoded = true) uuid: String
    ): Response<UpNextResponse>

    @GET("api/v1/latest-episode-video")
    suspend fun getEpisodesLatestData(
        @Query("program") program: String,
        @Query("season") season: String,
        @Query("page") page: Int
    ): Response<SeasonEpisodeResponse>

    @GET("api/v1/menu_items/tv-app-menu")
    suspend fun getMenu(): Response<List<MenuResponseDto>>

    /**
     * The _format=json query is fixed in the path, so this call takes no parameters.
     */
    @GET("api/v1/trending-topics?_format=json")
    suspend fun getPopularSearchData(): Response<List<PopularSearchResponse>>

    @GET("api/v1/video-on-demand/all-vod")
    suspend fun getSearchShowsListing(@Query("page") page: Int,
                                      @Query("_format") format: String ): Response<SearchShowsListingResponse>

    /**
     * The leading slash drops any path prefix of the base URL; the timestamp varies per call, so
     * responses are not served from cache.
     */
    @GET("/api/v1/continuewatching/{viewer_id}")
    suspend fun getContinueWatchingVideos(
        @Path("viewer_id") viewerId: String,
        @Query("timestamp") timestamp: Long
    ): Response<List<ContinueWatchingResponse>>


    /**
     * This is the same endpoint as the call above, with programId narrowing the results to one
     * programme.
     */
    @GET("/api/v1/continuewatching/{viewer_id}")
    suspend fun getProgrammeContinueWatching(
        @Path("viewer_id") viewerId: String,
        @Query("programId") programId: String,
        @Query("timestamp") timestamp: Long
    ): Response<List<ContinueWatchingResponse>>

    @GET("api/v2/landing/{id}")
    suspend fun fetchLanding(@Path("id") id:String): Response<LandingResponse>
}
