/*
 * Throwables are logged at warning level with their stack trace, and plain messages at error
 * level; logError and logException on a throwable both go through log.
 */
package p.haeg.adnetwork

import android.util.Log

/** Logs the errors the SDK catches; nothing is sent anywhere. */
object ErrorLogger {
    private const val TAG = "MibeFen"

    @JvmStatic
    fun log(throwable: Throwable?) {
        // A null throwable logs an empty message.
        Log.w(TAG, throwable?.message.orEmpty(), throwable)
    }

    @JvmStatic
    fun log(type: AdErrorType, source: String, message: String) {
        Log.w(TAG, "$type [$source]: $message")
    }

    @JvmStatic
    fun logError(throwable: Throwable?) = log(throwable)

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun logException(throwable: Throwable?) = log(throwable)
}
