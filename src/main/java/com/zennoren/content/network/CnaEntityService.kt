/*
 * Pages through audio entities and program terms.
 */
package com.zennoren.content.network

import com.zennoren.content.network.response.PodCastWrapper
import com.zennoren.content.network.response.ProgramWrapper
import retrofit2.http.GET
import retrofit2.http.Query

interface CnaEntityService {
    /**
     * The encoded flag keeps the bracketed sort key and its value exactly as written, so the
     * caller must pre-escape them. A null excludeProgram is left out of the URL.
     */
    @GET("api/v1/entity-list?_format=json&type=audio")
    suspend fun getAllPodCasts(
        @Query("page") page: Int,
        @Query(value = "sort[publishdate][direction]", encoded = true) sort: String,
        @Query(value = "excludeprogram", encoded = true) excludeProgram: Int?
    ): PodCastWrapper

    /**
     * page, type and radioStation are all required and always sent.
     */
    @GET("api/v1/term-lists?_format=json")
    suspend fun getPrograms(
        @Query("page") page: Int,
        @Query("type") type: String,
        @Query("radio_station") radioStation: String,
    ): ProgramWrapper

}
