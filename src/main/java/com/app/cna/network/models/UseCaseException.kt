package com.app.cna.network.models

/**
 * The message uses the first non-null of the error message, exception message or status, else
 * empty; the cause is the exception.
 */
class UseCaseException(
    val error: GenericError?,
    val exception: Exception?,
    val status: Int?
) : Throwable(error?.message ?: exception?.message ?: status?.toString() ?: "", exception)
