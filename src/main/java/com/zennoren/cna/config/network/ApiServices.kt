/*
 * Declares the Retrofit HTTP endpoints for the content back end; Retrofit builds the
 * implementation, and each suspend function issues one GET. Results come wrapped in Response, so
 * HTTP error statuses do not throw. Callers must check isSuccessful and a possibly null body,
 * while network failures still surface as exceptions. Paths that start with a slash resolve from
 * the host root and ignore any path in the base URL, while paths without one are appended to it.
 */
package com.zennoren.cna.config.network

import com.zennoren.cna.screen.details.domain.entities.DetailsResponse
import com.zennoren.cna.screen.details.domain.entities.SeasonEpisodeResponse
import com.zennoren.cna.screen.home.data.dto.ComponentResponseDto
import com.zennoren.cna.screen.home.data.dto.LandingResponseDto
import com.zennoren.cna.screen.home.domain.entities.ContinueWatchingData
import com.zennoren.cna.screen.search.entities.PopularSearchResponseItem
import com.zennoren.cna.screen.shows.data.dto.ShowsComponentResponseDto
import com.zennoren.cna.screen.shows.data.dto.ShowsLandingResponseDto
import com.zennoren.cna.screen.shows.domain.entities.ViewMoreProgrammeResponse
import com.zennoren.cna.screen.shows.domain.entities.ViewMoreTranslateResponse
import com.zennoren.cna.screen.showsearch.domain.entities.SearchShowsListingResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiServices {
    @GET("api/v1/latest-episode-video")
    suspend fun getEpisodesLatestData(
        @Query("program") program: String,
        @Query("season") season: String,
        @Query("page") page: Int
    ): Response<SeasonEpisodeResponse>

    /**
     * This uses the same endpoint as getContinueWatchingVideos, with the programId query narrowing
     * the result to one programme's entries.
     */
    @GET("/api/v1/continuewatching/{viewer_id}")
    suspend fun getProgrammeContinueWatching(
        @Path("viewer_id") viewerId: String,
        @Query("programId") programId: String,
        @Query("timestamp") currentTimeStamp: Long
    ): Response<List<ContinueWatchingData>>

    @GET("/api/v1/continuewatching/{viewer_id}")
    suspend fun getContinueWatchingVideos(
        @Path("viewer_id") viewerId: String,
        @Query("timestamp") currentTimeStamp: Long
    ): Response<List<ContinueWatchingData>>

    @GET("api/v1/video-on-demand/all-vod")
    suspend fun getSearchShowsListing(
        @Query("page") page: Int,
        @Query("_format") format: String
    ): Response<SearchShowsListingResponse>

    /**
     * getProgrammeDetails, getShowsLandingApi and getCarouselLandingApi also reach this landing
     * endpoint. Each one parses the same path into a different type, so the JSON must fit
     * whichever type is chosen.
     */
    @GET("api/v2/landing/{id}")
    suspend fun getLandingData(
        @Path("id") componentId: String
    ): Response<LandingResponseDto>

    @GET("api/v1/term/{tid}")
    suspend fun getDetailsPageData(
        @Path("tid") tid: String
    ): Response<List<DetailsResponse>>

    @GET("/api/v2/landing/{id}")
    suspend fun getProgrammeDetails(
        @Path("id") id: String
    ): Response<ViewMoreProgrammeResponse>

    @GET("/api/v1/translate-path")
    suspend fun getTranslateApi(
        @Query("path") alias: String
    ): Response<ViewMoreTranslateResponse>

    /**
     * With encoded set, componentId is inserted without URL-encoding, so the caller must pass it
     * already encoded; characters such as slashes pass through unchanged.
     */
    @GET("api/v2/component/{uuid}")
    suspend fun getComponentApiData(
        @Path(value = "uuid", encoded = true) componentId: String,
        @Query("viewMode") viewMode: String
    ): Response<ComponentResponseDto>

    @GET("api/v2/landing/{id}")
    suspend fun getShowsLandingApi(
        @Path("id") componentId: String
    ): Response<ShowsLandingResponseDto>

    @GET("api/v2/component/{uuid}")
    suspend fun getShowsComponentApiData(
        @Path(value = "uuid", encoded = true) componentId: String,
        @Query("viewMode") viewMode: String
    ): Response<ShowsComponentResponseDto>

    @GET("api/v2/landing/{id}")
    suspend fun getCarouselLandingApi(
        @Path("id") componentId: String
    ): Response<LandingResponseDto>

    /**
     * The _format=json query is written into the relative URL itself, and Retrofit keeps it; the
     * call takes no parameters.
     */
    @GET("api/v1/trending-topics?_format=json")
    suspend fun getPopularSearchData(): Response<List<PopularSearchResponseItem>>
}
