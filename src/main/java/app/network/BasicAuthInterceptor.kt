/*
 * Sets the User-Agent and an HTTP Basic Authorization header on every request, replacing any
 * values already present.
 */
package app.network

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

class BasicAuthInterceptor(
    user: String,
    password: String,
    private val userAgent: String
) : Interceptor {
    /**
     * Encoded once at construction and reused for each request.
     */
    private val authorizationHeader = Credentials.basic(user, password)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent)
            .header("Authorization", authorizationHeader).build()
        return chain.proceed(request)
    }
}
