/*
 * Fetches the breaking-news list. A null edition is dropped; otherwise it is appended after
 * _format=json as &edition=value.
 */
package com.zennoren.content.network

import com.zennoren.content.network.response.BreakingNewsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface BreakingNewsService {

    @GET("api/v2/breaking-news?_format=json")
    suspend fun getBreakingNews(@Query("edition") edition: String? = null): List<BreakingNewsResponse>
}
