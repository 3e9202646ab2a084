/*
 * Verification result; every field defaults to null, so an instance can be built with no
 * arguments.
 */
package com.app.cna.common.data

data class VerifyUserData(
    val response: Boolean? = null,
    val accountStatus: String? = null,
    val status: Int? = null
)
