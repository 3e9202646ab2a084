/*
 * Retrofit endpoint that fetches up-next related videos for a numeric video id.
 */
package com.app.cna.player.data.api

import com.app.cna.player.domain.entities.UpNextResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface UpNextDataApiService {

    /**
     * The uuid argument is sent as the context query, unescaped because of encoded = true.
     */
    @GET("watch-next/related/video/{nid}")
    suspend fun getUpNextApiData(
        @Path(value = "nid", encoded = true) nid: Int,
        @Query(value = "context", encoded = true) uuid: String,
    ): Response<UpNextResponse>

}
