/*
 * Defines the sign-up data contract: a suspend call that returns one status for a sign-up request,
 * and a Flow of statuses for page-view analytics lookups.
 */
package com.zennoren.cna.screen.signup.repository

import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.common.data.SignUpRequest
import com.zennoren.cna.screen.signup.entities.SignUpResponse
import kotlinx.coroutines.flow.Flow

interface SignUpRepository {
    suspend fun userSignUp(signUpRequest: SignUpRequest): ApiResponseStatus<SignUpResponse>
    /**
     * The five string arguments are passed as given to the analytics request.
     */
    fun getAdobePageViewDetailsData(
        properity: String,
        path: String,
        sitelang: String,
        platform: String,
        uuid: String
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>>
}
