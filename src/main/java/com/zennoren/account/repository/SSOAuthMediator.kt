package com.zennoren.account.repository

import com.zennoren.content.exception.CnaNetworkException
import com.zennoren.content.network.NetworkCodes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Mediates SSO-authenticated network requests with automatic token refresh and retry handling.
 *
 * This class is responsible for intercepting authentication failures (unauthorized / token expiry)
 * and performing a token refresh before retrying the original request.
 *
 * Requests wait for an ongoing refresh operation before they are executed.
 *
 * @param authRepository Repository responsible for handling authentication operations
 * (e.g., refreshing the access token).
 */
class SSOAuthMediator(private val authRepository: AuthenticationRepository) {

    private var job: Job? = null

    /**
     * Executes an SSO-authenticated request with automatic access token refresh handling.
     *
     * If the request fails due to invalid or expired credentials, the method:
     *  - Starts a token refresh and waits for it to complete
     *  - Retries the original request if the refresh is successful
     *  - Propagates the failure result otherwise
     *
     * @param block Lambda representing the network request to execute.
     * @return The body of the successful response.
     * @throws CnaNetworkException if the response is not successful or has no body.
     */
    suspend fun <T : Any> getSSOResult(block: suspend () -> Response<T>): T {
        val response = handleAccessToken(block)
        // A successful response with no body, such as 204, still counts as failure and throws.
        if (response.isSuccessful && response.body() != null) {
            return response.body()!!
        }
        // Prefers the server's error body text and falls back to the HTTP status message when
        // there is none.
        val errorMessage = response.errorBody()?.string() ?: response.message()
        throw CnaNetworkException(errorMessage, response.code())
    }

    /**
     * Handles authentication token validation and automatic refresh when required.
     *
     * If a refresh operation is ongoing, it is awaited before the request is executed.
     * If an authentication failure occurs, a token refresh is started and, when it succeeds,
     * the request is retried; the result is returned after the refresh completes.
     *
     * @return The result of the request execution.
     */
    private suspend fun <T : Any> handleAccessToken(block: suspend () -> Response<T>): Response<T> {
        // Waits for a refresh started by an earlier call, so this request goes out with the
        // refreshed token.
        if (job?.isActive == true || job?.isCompleted == false) {
            job?.join()
        }

        var response = block()

        // Only these two codes trigger a refresh; other errors are returned unchanged.
        if (response.code() == NetworkCodes.SSO_UNAUTHORIZED.code || response.code() == NetworkCodes.SSO_TOKEN_EXPIRED_OR_DELETED.code) {
            // The shared job lets concurrent callers wait on this refresh at the check above.
            val refresh = CoroutineScope(Dispatchers.IO).async {
                // If the refresh fails, the original unauthorized response is kept and surfaces as
                // the thrown error code.
                if (authRepository.refreshAccessToken()) {
                    // Retried once only; a second unauthorized result is returned without another
                    // refresh.
                    response = block()
                }
            }
            job = refresh
            refresh.await()
        }
        // Ensures the retried response is assigned before returning; already-completed jobs return
        // at once.
        job?.join()
        return response
    }
}
