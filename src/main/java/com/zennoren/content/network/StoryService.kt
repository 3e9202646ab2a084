/*
 * Loads article, author and audio details by node id, along with related episodes and articles,
 * program terms and reference-card stories. Three methods call the same data/{nid} URL and differ
 * only in the parsed type. getArticle is overloaded: the nid-only form reads data/{nid}, and the
 * offset form reads related-article/{nid}.
 */
package com.zennoren.content.network

import com.zennoren.content.network.response.ArticleResponse
import com.zennoren.content.network.response.ArticleWithOffsetWrapper
import com.zennoren.content.network.response.AudioDetailsResponse
import com.zennoren.content.network.response.AuthorResponse
import com.zennoren.content.network.response.PodcastEpisodeWrapper
import com.zennoren.content.network.response.ProgramDetailsResponse
import com.zennoren.content.network.response.StoryResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface StoryService {

    /**
     * These three headers are added to this request only; getAudioDetails calls the same URL
     * without them.
     */
    @GET("api/v1/data/{nid}?_format=json")
    @Headers("CONNECT_TIMEOUT:3000", "READ_TIMEOUT:3000", "WRITE_TIMEOUT:3000")
    suspend fun getArticle(
        @Path("nid") nid: String,
    ): List<ArticleResponse>

    @GET("api/v1/data-source/{nid}?_format=json")
    suspend fun getArticleDataSource(
        @Path("nid") nid: String,
    ): List<ArticleResponse>

    @GET("api/v1/data/{nid}?_format=json")
    @Headers("CONNECT_TIMEOUT:3000", "READ_TIMEOUT:3000", "WRITE_TIMEOUT:3000")
    suspend fun getAuthor(
        @Path("nid") nid: String,
    ): List<AuthorResponse>

    @GET("api/v1/data/{nid}?_format=json")
    suspend fun getAudioDetails(
        @Path("nid") nid: String,
    ): List<AudioDetailsResponse>

    /**
     * A null season is left out, and page is optional too, so only program is always sent.
     */
    @GET("api/v1/related-episode")
    suspend fun getEpisodeList(
        @Query("program") program: String,
        @Query("season") season: String?,
        @Query("page") page: Int? = null,
    ): PodcastEpisodeWrapper

    @GET("api/v1/term/{id}")
    suspend fun getProgramDetails(
        @Path("id") id: String,
    ): List<ProgramDetailsResponse>

    @GET("api/v1/related-article/{nid}")
    suspend fun getArticle(
        @Path("nid") nid: String,
        @Query("offset") offset: Int,
        @Query("fallback") fallback: Int
    ): ArticleWithOffsetWrapper

    /**
     * Each list element is sent as its own nid[] parameter. For example, ["1","2"] gives two nid[]
     * entries, and an empty list sends none.
     */
    @GET("api/v1/ref-card-articles")
    suspend fun getStories(
        @Query("nid[]") nids: MutableList<String>
    ): List<StoryResponse>
}
