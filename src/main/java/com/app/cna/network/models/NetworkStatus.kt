/*
 * Wraps network call results. Success carries optional data, and Failure carries an optional error
 * body, exception and status code.
 */
package com.app.cna.network.models

sealed class NetworkStatus<Success, Error> {
    data class Success<Success, Error>(val data: Success?) : NetworkStatus<Success, Error>()
    data class Failure<Success, Error>(
        val error: Error?,
        val ex: Exception?,
        val status: Int?
    ) : NetworkStatus<Success, Error>()
}
