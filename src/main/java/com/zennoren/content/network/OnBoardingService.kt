/*
 * Fetches onboarding content from one fixed endpoint in a single call with no arguments.
 */
package com.zennoren.content.network

import com.zennoren.content.network.response.OnBoardingResponse
import retrofit2.http.GET

interface OnBoardingService {
    @GET("api/onboarding")
    suspend fun getOnBoardingRevampData(): OnBoardingResponse
}
