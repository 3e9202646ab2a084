/*
 * Copies the common-layer login request field by field into the Moshi network request, which has
 * the same fields.
 */
@file:JvmName("UserLoginRequestKt")

package com.app.cna.network.models

fun com.app.cna.common.data.UserLoginRequest.toUserLoginRequest(): UserLoginRequest {
    return UserLoginRequest(
        userName = userName,
        password = password,
        clientId = clientId,
        secretKey = secretKey,
        tokenExpiry = tokenExpiry,
        deviceId = deviceId
    )
}
