/*
 * Builds requests for an auth server's token, revoke and JSON web key endpoints. Each public
 * method assembles a map of string parameters through AuthParameters, derives an endpoint URL from
 * domain with OkHttp's HttpUrl builder, and hands both to authRequestFactory, returning the
 * request it gets back. The secondary constructor wires the factory with an error mapper that
 * turns error bodies and thrown causes into AuthenticationException.
 */
package auth

import com.auth0.android.Auth0Exception
import com.auth0.android.NetworkErrorException
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.request.internal.BaseAuthenticationRequest
import com.auth0.android.request.internal.GsonAdapter
import com.auth0.android.request.internal.f_2
import com.auth0.android.request.internal.i_2
import com.auth0.android.request.internal.j_2
import com.auth0.android.result.Credentials
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import account.Auth0Client
import request.AuthRequest
import request.AuthenticationRequest
import request.ErrorMapper
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.Reader
import java.security.PublicKey

/**
 * The primary constructor takes the factory and Gson as given; the secondary one builds both from
 * the client and supplies the mapper from createErrorMapper.
 */
@Instrumented
class AuthRepository(
    private val auth0Client: Auth0Client,
    private val authRequestFactory: i_2<AuthenticationException>,
    private val gson: Gson,
) {

    /**
     * Create a new instance of the API client that handles all the authentication
     * related endpoints.
     *
     * @param auth0 account information to use
     */
    constructor(auth0: Auth0Client) : this(
        auth0,
        i_2(auth0.l(), AuthRepository.createErrorMapper()),
        f_2.a.a()
    )

    /**
     * Runs once per instance for either constructor, since the secondary one delegates here, and
     * before any endpoint method can build a request.
     */
    init {
        authRequestFactory.e(auth0Client.d().a())
    }

    companion object {
        /**
         * Each callback builds an AuthenticationException: c keeps the raw body text and status, a
         * parses the body into a map first, and b wraps a thrown cause.
         */
        private fun createErrorMapper(): ErrorMapper<AuthenticationException> {
            val mapAdapter: GsonAdapter<Map<String, Any>> =
                GsonAdapter.b.a(f_2.a.a())
            return object : ErrorMapper<AuthenticationException> {
                override fun c(
                    statusCode: Int,
                    bodyText: String,
                    headers: Map<String, List<String>>,
                ): AuthenticationException {
                    return AuthenticationException(bodyText, statusCode)
                }

                override fun b(cause: Throwable): AuthenticationException {
                    // A cause accepted by j_2.a.a is wrapped in NetworkErrorException with a
                    // network message; any other cause falls through to the generic Auth0Exception
                    // below.
                    if (j_2.a.a(cause)) {
                        return AuthenticationException(
                            "Failed to execute the network request",
                            NetworkErrorException(
                                cause
                            )
                        )
                    }
                    return AuthenticationException(
                        "Something went wrong",
                        Auth0Exception(
                            "Something went wrong", cause
                        )
                    )
                }

                override fun a(statusCode: Int, reader: Reader): AuthenticationException {
                    val responseValues: Map<String, Any> = mapAdapter.a(reader)
                    return AuthenticationException(responseValues, statusCode)
                }
            }
        }
    }

    /**
     * Computed on each read, not cached, so it follows auth0Client. toHttpUrl throws
     * IllegalArgumentException unless the value parses as an http or https URL, so a bare host
     * like the one in the doc below makes every endpoint method throw.
     */
    val domain: String
        /**
         * Getter to know the domain (e.g. `myaccount.auth0.com`) that this API client is using.
         *
         * @return the domain set for this client
         */
        get() = auth0Client.i()
    val clientId: String
        /**
         * Getter to know the clientId that this API client is using.
         *
         * @return the Auth0 ClientId set for this client
         */
        get() = auth0Client.f()


    /**
     * Fetches the JSON web keys published under `.well-known/jwks.json` of the domain.
     */
    fun fetchJsonWebKeys(): AuthRequest<Map<String, PublicKey>, AuthenticationException> {
        val url = domain.toHttpUrl().newBuilder()
            .addPathSegment(".well-known")
            .addPathSegment("jwks.json")
            .build()
        val keysAdapter = GsonAdapter.b.b(PublicKey::class.java, gson)
        return authRequestFactory.b(url.toString(), keysAdapter)
    }

    /**
     * Starts from openIdScopeParameters, so a scope entry is always sent; client_id is added later
     * by requestToken.
     */
    fun login(usernameOrEmail: String, password: String, realmOrConnection: String): AuthenticationRequest {
        val parameters = AuthParameters.openIdScopeParameters()
            .put2("username", usernameOrEmail)
            .put2("password", password)
            .setGrantType("http://auth0.com/oauth/grant-type/password-realm")
            .setRealm(realmOrConnection)
            .build()
        return requestToken(parameters)
    }

    fun requestToken(parameters: Map<String, String>): AuthenticationRequest {
        val url = domain.toHttpUrl().newBuilder()
            .addPathSegment("oauth")
            .addPathSegment("token")
            .build()!!

        val credentialsAdapter: GsonAdapter<Credentials> = GsonAdapter(
            Credentials::class.java, gson
        )
        // client_id is set first and the caller's map merged over it, so a client_id key in
        // parameters replaces the configured one; e.g. passing client_id=x sends x.
        val authParams = AuthParameters.fromMap()
            .setClientId(clientId)
            .putAll(parameters)
            .build()
        // Unlike renewAuth and exchangeCode, the factory request is wrapped in
        // BaseAuthenticationRequest together with clientId and domain.
        val request = BaseAuthenticationRequest(
            authRequestFactory.d(url.toString(), credentialsAdapter), clientId, domain
        )
        request.d(authParams)

        return request
    }

    /**
     * Targets the same oauth/token path as requestToken, but with the refresh_token grant and the
     * given token.
     */
    fun renewAuth(refreshToken: String): AuthRequest<Credentials, AuthenticationException> {
        val parameters = AuthParameters.fromMap()
            .setClientId(clientId)
            .setRefreshToken(refreshToken)
            .setGrantType("refresh_token")
            .build()
        val url = domain.toHttpUrl().newBuilder()
            .addPathSegment("oauth")
            .addPathSegment("token")
            .build()!!

        val credentialsAdapter = GsonAdapter(Credentials::class.java, gson)

        return authRequestFactory.d(url.toString(), credentialsAdapter)
            .d(parameters)
    }

    /**
     * Targets oauth/revoke with the token under the key token; no response adapter is passed,
     * matching the Void? result.
     */
    fun revokeToken(refreshToken:String): AuthRequest<Void?, AuthenticationException>{
        val parameters =
            AuthParameters.fromMap()
                .setClientId(clientId).put2("token",refreshToken).build();
        val url = domain.toHttpUrl().newBuilder().addPathSegment("oauth").addPathSegment("revoke").build();

        return authRequestFactory.c(url.toString()).d(parameters)
    }

    fun exchangeCode(
        authorizationCode: String,
        codeVerifier: String,
        redirectUri: String
    ): AuthRequest<Credentials, AuthenticationException> {
        // PKCE code exchange: code_verifier must be the secret whose challenge began the
        // authorization, and redirect_uri the one used there.
        val parameters = AuthParameters.fromMap()
            .setClientId(clientId)
            .setGrantType("authorization_code")
            .put2("code", authorizationCode)
            .put2("redirect_uri", redirectUri)
            .put2("code_verifier", codeVerifier)
            .build()

        val url = domain.toHttpUrl().newBuilder()
            .addPathSegment("oauth")
            .addPathSegment("token")
            .build()!!
        val credentialsAdapter: GsonAdapter<Credentials> = GsonAdapter(
            Credentials::class.java, gson
        )
        val request = authRequestFactory.d(url.toString(), credentialsAdapter)
        request.d(parameters)

        return request
    }

}
