/*
 * Gathers landing fetches: static SDK, game and app-update config, location, landing pages,
 * component and infinite listings, schedules, visual stories and short-video batches. Several
 * methods share an endpoint or take a whole relative path, and differ only in the type Retrofit
 * parses the body into. The caller therefore picks the method matching the expected JSON. Nullable
 * query parameters default to null and are then left out of the URL.
 */
package com.zennoren.content.network

import com.zennoren.content.model.AppVersion
import com.zennoren.content.model.SDKConfigResponse
import com.zennoren.content.model.ShortVideosBatchResponseItem
import com.zennoren.content.network.response.ComponentDetailsResponse
import com.zennoren.content.network.response.ComponentInfiniteResponse
import com.zennoren.content.network.response.GameConfigResponse
import com.zennoren.content.network.response.LandingResponse
import com.zennoren.content.network.response.LocationResponse
import com.zennoren.content.network.response.ParagraphContentComponentDetailsResponse
import com.zennoren.content.network.response.RadioScheduleResponse
import com.zennoren.content.network.response.ScheduleProgramDetailsResponse
import com.zennoren.content.network.response.USScheduleProgramDetailsResponse
import com.zennoren.content.network.response.VisualStoriesResponse
import java.util.HashMap
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LandingService {

    @GET("static/sdk_config.json")
    suspend fun getSDKConfig(): SDKConfigResponse

    @GET("api/v1/games-config")
    suspend fun getGameSDKConfig(): GameConfigResponse

    @GET("api/v1/app_updates?_format=json")
    suspend fun getAppInfo(): AppVersion

    @GET("json/location.json")
    suspend fun getLocation(): LocationResponse

    /**
     * The whole relative path comes from the caller and is used as given, so a value such as
     * "schedule/sg.json" keeps its slash. The US variant below fetches the same kind of URL but
     * parses a different shape.
     */
    @GET("{url}")
    suspend fun getScheduleProgramDetails(
        @Path("url", encoded = true) programFile: String
    ): ScheduleProgramDetailsResponse

    @GET("{url}")
    suspend fun getUSScheduleProgramDetails(
        @Path("url", encoded = true) programFile: String
    ): USScheduleProgramDetailsResponse

    /**
     * With page and limit null, only viewMode is sent. With page = 2 and limit = 10, the URL
     * carries viewMode, page=2 and limit=10.
     */
    @GET("api/v2/component/{uuid}")
    suspend fun getComponentDetails(
        @Path("uuid") uuid: String,
        @Query("viewMode") viewMode: String,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("edition") edition: String? = null,
    ): ComponentDetailsResponse

    @GET("api/v1/infinitelisting/{uuid}")
    suspend fun getInfiniteList(
        @Path("uuid") uuid: String,
        @Query("viewMode") viewMode: String,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null
    ): ComponentInfiniteResponse

    /**
     * Same endpoint as getComponentDetails, but without edition, and parsed into the
     * paragraph-content type.
     */
    @GET("api/v2/component/{uuid}")
    suspend fun getParagraphContentResponse(
        @Path("uuid") uuid: String,
        @Query("viewMode") viewMode: String,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
    ): ParagraphContentComponentDetailsResponse

    @GET("api/v2/landing/{id}")
    suspend fun getLanding(
        @Path("id") id: String,
    ): LandingResponse

    @GET("{programFile}")
    suspend fun getLandingRadioPrograms(
        @Path("programFile", encoded = true) programFile: String
    ): RadioScheduleResponse

    /**
     * Each map entry becomes a query parameter built from its value's toString. A null value makes
     * Retrofit throw before anything is sent, so callers should drop such keys.
     */
    @GET("api/v1/visual-stories-list")
    suspend fun loadMoreVisualStories(
        @QueryMap queryMap: HashMap<String, @JvmSuppressWildcards Any?>
    ): List<VisualStoriesResponse.Result>

    @GET("api/v1/visual-stories/{nid}")
    suspend fun getVisualStories(
        @Path("nid") nid: String,
    ): VisualStoriesResponse

    @GET("api/v1/shorts-video-list")
    suspend fun getNextBatchOfShortVideos(
        @QueryMap queryMap: HashMap<String, @JvmSuppressWildcards Any?>
    ): List<ShortVideosBatchResponseItem>
}
