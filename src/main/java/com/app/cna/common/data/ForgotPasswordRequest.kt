/*
 * Holds a required email plus mutable, nullable client id, secret key and return URL.
 */
package com.app.cna.common.data

data class ForgotPasswordRequest(
    val email: String,
    var clientId: String?,
    var secretKey: String?,
    var returnUrl: String?
)
