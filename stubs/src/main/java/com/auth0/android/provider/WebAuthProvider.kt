// Stand-in for Auth0's com.auth0.android.provider.WebAuthProvider (auth0-android, not served): there is no
// sign-in page here, so web login is refused as if no browser were available; web logout succeeds.
package com.auth0.android.provider

import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.result.Credentials

object WebAuthProvider {
    @JvmStatic
    fun login(account: Auth0): Builder = Builder()

    @JvmStatic
    fun logout(account: Auth0): LogoutBuilder = LogoutBuilder()

    class Builder {
        fun withScheme(scheme: String): Builder = this
        fun withParameters(parameters: Map<String, Any?>): Builder = this
        fun withAudience(audience: String): Builder = this
        fun withScope(scope: String): Builder = this

        suspend fun await(context: Context): Credentials =
            throw AuthenticationException("a0.browser_not_available", "No browser was found to sign in.")
    }

    class LogoutBuilder {
        fun withScheme(scheme: String): LogoutBuilder = this
        suspend fun await(context: Context) = Unit
    }
}
