// Stand-in for Auth0's com.auth0.android.callback.Callback (auth0-android, not served).
package com.auth0.android.callback

import com.auth0.android.Auth0Exception

interface Callback<T, U : Auth0Exception> {
    fun onSuccess(result: T)
    fun onFailure(error: U)
}
