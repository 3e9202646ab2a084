/*
 * Holds sign-up fields, all nullable; issued is a Long while expiry is an Int.
 */
package com.app.cna.common.data

data class SignUpData(
    val expiry: Int?,
    val identityProvider: String?,
    val issued: Long?,
    val error: String?,
    val profile: ProfileData?,
    val registeredBy: String?,
    val status: Int?,
    val token: String?
)
