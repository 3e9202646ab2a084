/*
 * Posts a newsletter subscription request as the JSON body and parses the reply. The relative path
 * is resolved against the base URL exactly as written.
 */
package com.zennoren.content.network

import com.zennoren.content.network.request.NewsletterSubscriptionRequest
import com.zennoren.content.network.response.NewsletterSubscriptionResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SubscribeService {

    @POST("api/api/v2/subscribe")
    suspend fun subscribe(
        @Body request: NewsletterSubscriptionRequest
    ): NewsletterSubscriptionResponse
}
