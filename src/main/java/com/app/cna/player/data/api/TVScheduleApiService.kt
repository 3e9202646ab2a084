/*
 * Retrofit endpoints that read two static JSON files, the TV schedule and the on-demand title map,
 * relative to the base URL.
 */
package com.app.cna.player.data.api

import com.app.cna.player.entities.TVScheduleResponse
import com.app.cna.network.models.TvScheduleOnDemandResponse
import retrofit2.Response
import retrofit2.http.GET

interface TVScheduleApiService {

    @GET("TVSchedule/TVSchedule.json")
    suspend fun getTVScheduleList(): Response<TVScheduleResponse>

    /**
     * Both the list and its entries are nullable, so callers must check each.
     */
    @GET("TVSchedule/cnai-title-map.json")
    suspend fun getTVScheduleOnDemandList(): Response<List<TvScheduleOnDemandResponse?>?>

}
