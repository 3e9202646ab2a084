@file:JvmName("ForgotPasswordRequestKt")

package com.app.cna.network.models

// Maps the common-layer request onto the network model.
fun com.app.cna.common.data.ForgotPasswordRequest.toForgotPasswordRequest(): ForgotPasswordRequest {
    // Each field is copied unchanged under the same name; no value is transformed here.
    return ForgotPasswordRequest(
        email = email,
        clientId = clientId,
        secretKey = secretKey,
        returnUrl = returnUrl
    )
}
