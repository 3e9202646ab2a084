/*
 * Retrofit interface for the OAuth device flow: a device code is requested first, then exchanged
 * at the token endpoint. HTTP errors come back as unsuccessful Response objects rather than as
 * exceptions.
 */
package com.app.cna.network.service

import com.app.cna.network.models.DeviceRequestDto
import com.app.cna.network.models.DeviceResponseDto
import com.app.cna.network.models.TokenRequestDto
import com.app.cna.network.models.TokenSuccessResponseDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface Auth0Service {

    @POST("oauth/device/code")
    suspend fun deviceCode(@Body deviceRequestDto: DeviceRequestDto): Response<DeviceResponseDto>

    @POST("oauth/token")
    suspend fun token(@Body tokenRequestDto: TokenRequestDto): Response<TokenSuccessResponseDto>
}
