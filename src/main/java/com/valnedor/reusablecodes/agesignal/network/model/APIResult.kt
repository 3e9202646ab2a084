/*
 * Models a call outcome as data, an error message with optional code, or loading.
 */
package com.valnedor.reusablecodes.agesignal.network.model

sealed class APIResult<out T> {

    data class Success<out T>(val data: T) : APIResult<T>()

    data class Error(val message: String, val code: Int? = null) : APIResult<Nothing>()

    object Loading : APIResult<Nothing>()
}
