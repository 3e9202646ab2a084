/*
 * Adds authorization to requests that carry a marker header, leaving other requests unchanged.
 */
package app.network

import com.zennoren.account.repository.AuthenticationRepository

import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationInterceptor(
    private val authenticationRepository: AuthenticationRepository,
    private val userAgent: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Only the exact value true matches. The marker is stripped before sending, and the
        // Authorization value is read from the repository on each such request.
        if (request.header("authorization_required") == "true") {
            request = request.newBuilder()
                .removeHeader("authorization_required")
                .header("User-Agent", userAgent)
                .addHeader("Authorization", authenticationRepository.getAuthorizationHeader())
                .build()
        }
        return chain.proceed(request)
    }
}
