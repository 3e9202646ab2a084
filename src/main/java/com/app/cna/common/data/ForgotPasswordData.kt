/*
 * Holds nullable expiry hours, status, verification email and error values.
 */
package com.app.cna.common.data

data class ForgotPasswordData(
    val expiryInHours: Int?,
    val status: Int?,
    val verificationEmail: String?,
    val error: String?
)
