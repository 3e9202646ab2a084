// Stand-in for Auth0's com.auth0.android.request.Request (auth0-android, not served): answers at once with the given result or error.
package com.auth0.android.request

import com.auth0.android.Auth0Exception
import com.auth0.android.callback.Callback

open class Request<T, U : Auth0Exception>(private val answer: () -> T) {
    private val parameters = mutableMapOf<String, String>()

    open fun addParameter(name: String, value: String): Request<T, U> = apply { parameters[name] = value }

    @Suppress("UNCHECKED_CAST")
    fun start(callback: Callback<T, U>) {
        try {
            callback.onSuccess(answer())
        } catch (e: Auth0Exception) {
            callback.onFailure(e as U)
        }
    }

    suspend fun await(): T = answer()
}
