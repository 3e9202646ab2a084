/*
 * Sends a single request to an organic-click URL, rewritten to HTTPS with a noRedirect=true query
 * parameter, and logs the response code. The connection comes from a replaceable factory. Timeouts
 * are set before the response code is read, because that read is what sends the request. The
 * connection is disconnected afterward whether or not the request succeeded. IO failures,
 * including a malformed URL, are logged and passed to the optional error listener.
 */
package tv.melsadex.sdk.internal

import android.net.Uri

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Reports an organic recommendation click by requesting its URL without redirect.
 */
@Instrumented
internal object DefaultOrganicClickReporter : OrganicClickReporter {
    /**
     * Mutable so another factory can be put in place; it is read on every report call.
     */
    internal var connectionFactory: HttpConnectionFactory = DefaultHttpConnectionFactory()

    override fun reportOrganicClick(url: String, errorListener: OrganicClickReporter.ErrorListener?) {
        val urlWithoutRedirect = Uri.parse(url).buildUpon()
            .scheme(HTTPS_SCHEME)
            .appendQueryParameter(NO_REDIRECT_PARAM, "true")
            .toString()
        var connection: HttpURLConnection? = null
        try {
            connection = connectionFactory.openConnection(urlWithoutRedirect)
            connection.connectTimeout = CONNECT_TIMEOUT_MS
            connection.readTimeout = CONNECT_TIMEOUT_MS
            // Reading responseCode connects and waits for the reply, so the 5 s connect and read
            // timeouts set above bound this call.
            LogInstrumentation.i(TAG, "Report organic click response code: ${connection.responseCode}")
        } catch (e: IOException) {
            val message = "Error reporting organic click: $urlWithoutRedirect error: ${e.message}"
            LogInstrumentation.e(TAG, message)
            errorListener?.onError(message)
        } finally {
            connection?.disconnect()
        }
    }

    internal interface HttpConnectionFactory {
        /**
         * Opens a connection to [url].
         */
        @Throws(IOException::class)
        fun openConnection(url: String): HttpURLConnection
    }

    @Instrumented
    internal class DefaultHttpConnectionFactory : HttpConnectionFactory {
        @Throws(IOException::class)
        override fun openConnection(url: String): HttpURLConnection {
            return URLConnectionInstrumentation.openConnection(URL(url).openConnection()) as HttpURLConnection
        }
    }

    private const val TAG = "OrganicClickReporter"
    private const val HTTPS_SCHEME = "https"
    private const val NO_REDIRECT_PARAM = "noRedirect"
    private const val CONNECT_TIMEOUT_MS = 5_000
}
