// Stand-in for Auth0's com.auth0.android.authentication.AuthenticationAPIClient (auth0-android, not served):
// signs in against the stand-in server named by the "standin.server" property (POST oauth/token): an
// account of its data set gets credentials, any other is refused, and so is every sign-in without that
// server. Token revocation succeeds.
package com.auth0.android.authentication

import com.auth0.android.Auth0
import com.auth0.android.Auth0Exception
import com.auth0.android.request.Request
import com.auth0.android.result.Credentials
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import org.json.JSONObject

class AuthenticationAPIClient(private val auth0: Auth0) {
    fun login(usernameOrEmail: String, password: String, realmOrConnection: String): Request<Credentials, AuthenticationException> =
        Request {
            val server = System.getProperty("standin.server")
                ?: throw AuthenticationException("invalid_grant", "Wrong email or password.")
            val body = JSONObject()
                .put("grant_type", "http://auth0.com/oauth/grant-type/password-realm")
                .put("client_id", auth0.clientId)
                .put("username", usernameOrEmail)
                .put("password", password)
                .put("realm", realmOrConnection)
            val answer = try {
                val connection = URL("$server/oauth/token").openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
                val code = connection.responseCode
                code to JSONObject((if (code < 400) connection.inputStream else connection.errorStream).reader().use { it.readText() })
            } catch (e: IOException) {
                throw AuthenticationException("Failed to execute the network request", Auth0Exception("Network error", e))
            }
            val (code, json) = answer
            // The HTTP status is dropped, so the exception reports statusCode 0 and
            // isRefreshTokenDeleted is always false, unlike the library, which builds the
            // exception from both the error body and the status.
            if (code >= 400) throw AuthenticationException(json.optString("error"), json.optString("error_description"))
            Credentials(
                json.getString("id_token"),
                json.getString("access_token"),
                json.getString("token_type"),
                json.optString("refresh_token").ifEmpty { null },
                Date(System.currentTimeMillis() + json.optLong("expires_in") * 1000L),
                json.optString("scope").ifEmpty { null }
            )
        }

    /**
     * Nothing is sent to the server, unlike the library, which posts the token to the revocation
     * endpoint.
     */
    fun revokeToken(refreshToken: String): Request<Void?, AuthenticationException> = Request { null }
}
