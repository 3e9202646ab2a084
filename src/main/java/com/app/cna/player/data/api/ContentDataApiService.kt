/*
 * Retrofit endpoint that fetches a list of content data entries for a numeric id.
 */
package com.app.cna.player.data.api

import com.app.cna.player.data.dto.ContentDataResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ContentDataApiService {

    /**
     * The Int nid is written into the path as its decimal string.
     */
    @GET("api/v1/data/{nid}")
    suspend fun getComponentApiData(
        @Path(
            value = "nid",
            encoded = true
        ) nid: Int
    ): Response<List<ContentDataResponseDto.DataDto>>

}
