/*
 * Success carries a value, while Error and Loading use Nothing so they fit any
 * ApiResponseStatus<T>.
 */
package com.app.cna.network.utils

/**
 * API response status
 */
sealed class ApiResponseStatus<out T> {
    data class Success<out T>(val responseValue: T) : ApiResponseStatus<T>()
    data class Error(val message: String? = "", val errorCode: Int? = 0) :
        ApiResponseStatus<Nothing>()

    data class Loading(val string: String = "") : ApiResponseStatus<Nothing>()
}
