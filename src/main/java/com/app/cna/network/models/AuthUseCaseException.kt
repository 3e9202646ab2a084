/*
 * Bundles an auth failure's error data, exception and status; the message prefers the exception's
 * text, then the status.
 */
package com.app.cna.network.models

import com.app.cna.common.data.Auth0ErrorData

class AuthUseCaseException(
    val error: Auth0ErrorData?,
    val exception: Exception?,
    val status: Int?,
) : Throwable(
    message = exception?.message ?: status?.toString() ?: "",
    cause = exception
)
