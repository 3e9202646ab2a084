/*
 * Retrofit interface that fetches two static JSON files, the TV schedule and the title map,
 * relative to the base URL.
 */
package com.app.cna.network.service

import com.app.cna.network.models.TVScheduleResponse
import com.app.cna.network.models.TvScheduleOnDemandResponse

import retrofit2.Response
import retrofit2.http.GET

interface ScheduleService {

    @GET("TVSchedule/TVSchedule.json")
    suspend fun getTVScheduleList(): Response<TVScheduleResponse>

    @GET("TVSchedule/cnai-title-map.json")
    suspend fun getTVScheduleOnDemandList(): Response<List<TvScheduleOnDemandResponse>>
}
