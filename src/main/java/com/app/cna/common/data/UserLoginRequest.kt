/*
 * Login credentials and client details; clientId and secretKey are var, so they can be set after
 * construction.
 */
package com.app.cna.common.data

data class UserLoginRequest(
    val userName: String,
    val password: String,
    var clientId: String?,
    var secretKey: String?,
    val tokenExpiry: Int?,
    val deviceId: String?
)
