/*
 * Fetches subscription call-to-action blocks from one fixed endpoint with no parameters.
 */
package com.zennoren.content.network

import com.zennoren.content.network.response.SubscriptionCtaBlockResponse
import retrofit2.http.GET

interface SubscriptionBlockService {

    @GET("jsonapi/block_content/subscription_cta_block")
    suspend fun getSubscriptionBlocks(): SubscriptionCtaBlockResponse
}
