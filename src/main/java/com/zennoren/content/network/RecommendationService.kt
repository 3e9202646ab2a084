/*
 * Posts widget-load and feedback requests, each with the token in the query string and the request
 * object serialized as the body.
 */
package com.zennoren.content.network

import com.zennoren.account.network.request.RecommendationFeedbackRequest
import com.zennoren.account.network.response.UpdateFeedbackResponse
import com.zennoren.content.network.request.CiaWidgetRequest
import com.zennoren.content.network.response.CiaWidgetResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface RecommendationService {

    /**
     * A non-2xx reply surfaces as an HttpException thrown from the suspend call rather than as a
     * returned value.
     */
    @POST("api/v1/loadWidget")
    suspend fun loadWidget(
        @Query("token") token: String,
        @Body request: CiaWidgetRequest
    ): CiaWidgetResponse

    @POST("api/v1/feedback")
    suspend fun sendFeedBack(
        @Query("token") token: String,
        @Body request: RecommendationFeedbackRequest
    ): UpdateFeedbackResponse
}
