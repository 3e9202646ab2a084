/*
 * Request that pairs a client id with the username to verify; neither field may be null.
 */
package com.app.cna.common.data

data class VerifyUserRequest(
    val clientId: String,
    val username: String
)
