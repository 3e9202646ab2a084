/*
 * Extension functions turn four network DTOs into common data classes by copying fields by name,
 * with no checks or defaults of their own. Both error shapes end up as Auth0ErrorData.
 */
package com.app.cna.network.models

import com.app.cna.common.data.Auth0ErrorData
import com.app.cna.common.data.DeviceCodeData
import com.app.cna.common.data.TokenData

fun DeviceResponseDto.toDeviceCodeData(): DeviceCodeData {
    return  DeviceCodeData(
            deviceCode = deviceCode,
            userCode = userCode,
            verificationUri = verificationUri,
            verificationUriComplete = verificationUriComplete,
            expiresIn = expiresIn,
            interval = interval
    )
}
fun TokenSuccessResponseDto.toTokenData(): TokenData {
    return  TokenData(
            accessToken = accessToken,
            refreshToken = refreshToken,
            idToken = idToken,
            tokenType = tokenType,
            expiresIn = expiresIn
    )
}
/**
 * Only error and description are set, with errorDescription passed as description. The other
 * Auth0ErrorData fields take the defaults that class declares.
 */
fun TokenErrorResponseDto.toErrorData(): Auth0ErrorData {
    return  Auth0ErrorData(
            error = error,
            description = errorDescription
    )
}
fun Auth0ErrorResponse.toErrorData(): Auth0ErrorData {
    return  Auth0ErrorData(
            name = name,
            code = code,
            description = description,
            statusCode = statusCode
    )
}
