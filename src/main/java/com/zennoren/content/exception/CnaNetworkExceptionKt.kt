/*
 * Extension helpers that spot coroutine cancellation and turn any throwable, even null, into a
 * CnaNetworkException with a message and an optional status code. The JvmName annotation fixes the
 * Java class name that holds these top-level functions.
 */
@file:JvmName("CnaNetworkExceptionKt")

package com.zennoren.content.exception

import com.algolia.client.exception.AlgoliaApiException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * True for a CancellationException, or for any throwable whose message contains the
 * undispatched-coroutine cancellation text; a null message gives false.
 */
fun Throwable.isCoroutineCancellationException() : Boolean{
    return when(this) {
        is CancellationException -> true
        else -> this.message?.contains("UndispatchedCoroutine was cancelled") ?: false
    }
}

/**
 * Branches are tried in order and the first match wins. A retrofit HttpException with code 500
 * becomes its message with status 500, while an unknown throwable without a message gets the fixed
 * empty-message text and no code.
 */
fun Throwable?.toCnaNetworkException() : CnaNetworkException {
    return when {
        this == null -> CnaNetworkException("Unknown error is occurred.")
        this is PageNotFoundException -> CnaNetworkException("Page is not found", 404)
        this is AlgoliaApiException -> CnaNetworkException(this.message ?: "Empty error message.", this.httpErrorCode)
        this is CnaNetworkException -> this
        this is KotlinNullPointerException -> CnaNetworkException("Response body is null", 204)
        else -> CnaNetworkException(
            this.message ?: "Empty error message.",
            if (this is HttpException) this.code() else null
        )

    }
}
