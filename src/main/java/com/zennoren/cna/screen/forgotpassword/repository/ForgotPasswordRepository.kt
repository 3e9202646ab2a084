/*
 * Contract for the forgot-password data layer: a one-shot suspending reset call that returns a
 * status wrapper, and a cold flow of page-view analytics statuses.
 */
package com.zennoren.cna.screen.forgotpassword.repository

import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.forgotpassword.entities.ForgotPasswordRequest
import com.zennoren.cna.screen.forgotpassword.entities.ForgotPasswordResponse

import kotlinx.coroutines.flow.Flow

interface ForgotPasswordRepository {
    suspend fun resetPassword(forgotPasswordRequest: ForgotPasswordRequest): ApiResponseStatus<ForgotPasswordResponse>
    /**
     * Returns a Flow, so no request is made until it is collected.
     */
    fun getAdobePageViewDetailsData(properity: String,path: String, sitelang: String, platform: String,uuid: String,): Flow<ApiResponseStatus<AnalyticsPageViewResponse>>
}
