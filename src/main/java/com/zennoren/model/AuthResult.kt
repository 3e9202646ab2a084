/*
 * Carries nullable status and error fields from an authentication response.
 */
package com.zennoren.model

data class AuthResult(
    val errorMessage: String?,
    val accountStatus: String?,
    val status: String?,
    val account_status: String?,
    val error: String?,
)
