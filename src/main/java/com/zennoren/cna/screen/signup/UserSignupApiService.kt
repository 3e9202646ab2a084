/*
 * Retrofit endpoints for signing up and for checking whether a user exists, each a suspend POST
 * that sends a request body.
 */
package com.zennoren.cna.screen.signup

import com.app.cna.common.data.SignUpRequest
import com.app.cna.common.data.VerifyUserRequest
import com.zennoren.cna.screen.signup.entities.SignUpResponse
import com.zennoren.cna.screen.signup.entities.VerifyUserResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserSignupApiService {
    /**
     * Both calls return the raw Response, so callers must check isSuccessful and handle a possibly
     * null body themselves.
     */
    @POST("api/api/v2/signup")
    suspend fun userSignUp(@Body username: SignUpRequest):Response<SignUpResponse>



    @POST("api/api/v2/userexist")
    suspend fun verifyUser(@Body username:VerifyUserRequest):Response<VerifyUserResponse>
}
