// Stand-in for Auth0's com.auth0.android.authentication.AuthenticationAPIClient (auth0-android, not served):
// no account is known to this stand-in, so every sign-in is refused; token revocation succeeds.
package com.auth0.android.authentication

import com.auth0.android.Auth0
import com.auth0.android.request.Request
import com.auth0.android.result.Credentials

class AuthenticationAPIClient(private val auth0: Auth0) {
    fun login(usernameOrEmail: String, password: String, realmOrConnection: String): Request<Credentials, AuthenticationException> =
        Request { throw AuthenticationException("invalid_grant", "Wrong email or password.") }

    fun revokeToken(refreshToken: String): Request<Void?, AuthenticationException> = Request { null }
}
