package auth.callback

import com.auth0.android.Auth0Exception
import com.auth0.android.callback.Callback

/**
 * Generic callback interface for operations that succeed with a result or fail with an error.
 *
 * @param T The result type
 * @param U The error type (must extend Auth0Exception)
 */
public interface AuthCallback<T, U : Auth0Exception> : Callback<T, U> {
    /**
     * Called when the operation succeeds.
     *
     * @param result The result of the operation
     */
    public override fun onSuccess(result: T)

    /**
     * Called when the operation fails.
     *
     * @param error The exception with error details
     */
    public fun onError(error: U)

    override fun onFailure(error: U): Unit = onError(error)
}
