/*
 * Turns a Retrofit response into a Result, treating a null success body as failure and wrapping
 * error body text as the message.
 */
package com.app.cna.network.extension

import retrofit2.Response

/**
 * Method to map response into [Result] type
 */
fun <T, R> Response<T>.map(mapper: (T) -> R): Result<R> {
    return if (this.isSuccessful) {
        Result.success(
            mapper(this.body() ?: return Result.failure(Throwable(message = "Empty response body")))
        )
    } else {
        val errorBody = this.errorBody()!!
        Result.failure(Throwable(message = errorBody.string()))
    }
}
