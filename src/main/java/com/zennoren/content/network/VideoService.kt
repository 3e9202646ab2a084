/*
 * Declares the Retrofit calls for term details, video data by node id, paged on-demand listings
 * and a programme's season playlist. Each call suspends until its reply is parsed.
 */
package com.zennoren.content.network

import com.zennoren.content.network.response.ArticleResponse
import com.zennoren.content.network.response.ProgramDetailsResponse
import com.zennoren.content.network.response.ProgramPlaylistResponse
import com.zennoren.content.network.response.VodAllVideoResponse
import com.zennoren.content.network.response.VodListingResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VideoService {

    @GET("api/v1/term/{id}")
    suspend fun getGeneralDetails(
        @Path("id") id: String?
    ): List<ProgramDetailsResponse>

    /**
     * Both data calls take the same node id and type but hit different paths, data and
     * data-source, and both map to ArticleResponse.
     */
    @GET("api/v1/data/{nid}")
    suspend fun getVideoDetails(
        @Path("nid") nid: String?,
        @Query("type") type: String?,
    ): List<ArticleResponse>

    @GET("api/v1/data-source/{nid}")
    suspend fun getVideoDetailsDataSource(
        @Path("nid") nid: String?,
        @Query("type") type: String?,
    ): List<ArticleResponse>

    @GET("api/v1/video-on-demand/all?_format=json")
    suspend fun getVodAllVideo(
        @Query("page") page: Int,
        @Query("sort[release_date][direction]", encoded = true) sort: String?
    ): VodAllVideoResponse

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not under any path in
     * the base URL.
     */
    @GET("/api/v1/video-on-demand/all-vod?_format=json")
    suspend fun getVodListing(
        @Query("page") page: Int
    ): VodListingResponse

    /**
     * Page defaults to 0 when it is left out, and passing null drops it from the query. Program
     * and season are always sent.
     */
    @GET("api/v1/latest-episode-video")
    suspend fun getProgramPlaylist(
        @Query("program") programId: String,
        @Query("season") season: String,
        @Query("page") page: Int? = 0
    ): ProgramPlaylistResponse
}
