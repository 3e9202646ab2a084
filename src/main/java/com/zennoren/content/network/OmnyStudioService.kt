/*
 * Posts a consumption event. organizationId goes in the query string, and the request object is
 * serialized into the body by the configured converter.
 */
package com.zennoren.content.network

import com.zennoren.content.model.analytics.OmnyStudioResponse
import com.zennoren.content.network.request.OmnyStudioRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface OmnyStudioService {

    @POST("api/consumption/events")
    suspend fun eventConsumptionService(
        @Query("organizationId") organizationId: String,
        @Body request: OmnyStudioRequest
    ):
        OmnyStudioResponse
}
