/*
 * Retrofit endpoints for the user's list on one path: a GET reads it with caller-built headers,
 * and a POST sends a BookmarkRequest body.
 */
package com.app.cna.player.data.api

import com.app.cna.player.domain.entities.BookmarkRequest
import com.app.cna.player.entities.BookmarkDataResponse
import com.app.cna.player.entities.BookmarkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Header

interface AddToMyListDataApiService {

    /**
     * Headers other than the fixed Content-Type come only from the map passed in.
     */
    @GET("api/api/v3/userinfo/cnarevamp")
    @Headers("Content-Type: application/json;charset=UTF-8")
    suspend fun myListBookmark(
        @HeaderMap headers: Map<String, String>,
    ): Response<BookmarkDataResponse?>


    /**
     * The configured converter serializes the body, and Retrofit omits the Authorization header
     * when it is null.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("api/api/v3/userinfo/cnarevamp")
    suspend fun getBookmarkItem(
        @Header("Authorization") authorization: String?,
        @Body bookmarkRequest: BookmarkRequest
    ): Response<BookmarkResponse?>

}
