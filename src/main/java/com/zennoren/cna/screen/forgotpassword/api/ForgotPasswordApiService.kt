/*
 * Retrofit endpoint posting a forgot-password request body; the suspend call returns the raw
 * Response, leaving status and error handling to callers.
 */
package com.zennoren.cna.screen.forgotpassword.api

import com.app.cna.common.data.ForgotPasswordRequest
import com.zennoren.cna.screen.forgotpassword.entities.ForgotPasswordResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ForgotPasswordApiService {

    @POST("/api/api/v2/profile/forgot_password")
    suspend fun resetPassword(@Body forgotPasswordRequest: ForgotPasswordRequest): Response<ForgotPasswordResponse>

}
