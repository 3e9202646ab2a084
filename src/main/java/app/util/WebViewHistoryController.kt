/*
 * Keeps a short-lived snapshot of a WebView's back/forward URLs after a back press. During that
 * window, shouldRedirect returns true for a main-frame http(s) navigation to a URL that is not in
 * the snapshot. handleBackNavigation fills the snapshot through updateHistory and starts a
 * two-second expiry on the injected clock. shouldRedirect and handleHistoryReset drop the snapshot
 * once it expires or a known URL is reached. URLs are compared only after normalizeUrl.
 * loadInitialUrl raises a flag, so the next handleHistoryReset also clears the WebView's own
 * history.
 */
package app.util

import android.net.Uri
import android.os.SystemClock
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks

@Instrumented
internal class WebViewHistoryController(
    private val initialUrlProvider: () -> String?,
    private val appendWebViewParameters: (String?) -> String,
    private val clockMillis: () -> Long = { SystemClock.elapsedRealtime() },
) {
    // Set only by loadInitialUrl. While it is true, the next handleHistoryReset clears the WebView
    // history and every field.
    private var loadingInitialUrl = false
    private var historyUrls = emptySet<String>()
    // Zero means no snapshot is held. Otherwise this is the clockMillis instant after which the
    // snapshot is stale.
    private var historyExpiryMillis = 0L

    fun reset() {
        historyUrls = emptySet()
        historyExpiryMillis = 0L
        loadingInitialUrl = false
    }

    fun isInitialUrl(url: String?): Boolean {
        val normalized = url.normalizeUrl()
        val initialNormalized = initialUrlProvider().normalizeUrl()
        return normalized != null && normalized == initialNormalized
    }

    fun isHttpUrl(url: String?): Boolean = runCatching {
        val scheme = url?.takeIf { it.isNotBlank() }
            ?.let { Uri.parse(it) }
            ?.scheme
            ?.lowercase()
        scheme == "http" || scheme == "https"
    }.getOrDefault(false)

    // The check is inclusive at the boundary: a snapshot taken at 1000 expires at 3000, and a
    // check at exactly 3000 still counts as active.
    fun isHistoryActive(): Boolean = historyExpiryMillis > 0 && clockMillis() <= historyExpiryMillis

    fun handleBackNavigation(webView: WebView): Boolean {
        if (!webView.canGoBack()) return false

        val backForwardList = webView.copyBackForwardList()
        updateHistory(
            (0 until backForwardList.size)
                .mapNotNull { backForwardList.getItemAtIndex(it)?.url }
        )
        webView.goBack()
        return true
    }

    fun handleHistoryReset(view: WebView?, url: String?) {
        when {
            loadingInitialUrl -> {
                view?.clearHistory()
                reset()
            }

            // The snapshot is dropped once navigation lands on one of its URLs or on the initial
            // URL, or once its window has passed. An unknown URL inside the window keeps it.
            historyExpiryMillis > 0 -> {
                val clickedUrl = url.normalizeUrl()
                val isClickedUrlKnown = clickedUrl != null && (
                    historyUrls.contains(clickedUrl) ||
                        clickedUrl == initialUrlProvider().normalizeUrl()
                    )
                if (isClickedUrlKnown || !isHistoryActive()) {
                    reset()
                }
            }
        }
    }

    fun loadInitialUrl(webView: WebView) {
        val initialUrl = initialUrlProvider()
            ?.takeIf { it.isNotBlank() }
            ?: run {
                reset()
                return
            }

        val urlToLoad = appendWebViewParameters(initialUrl)

        // The flag is set before loading so that the next handleHistoryReset call wipes the
        // history left behind this page.
        loadingInitialUrl = true
        webView.stopLoading()
        WebViewInstrumentationCallbacks.loadUrlCalled(webView)
        webView.loadUrl(urlToLoad)
    }

    fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return shouldRedirect(
            url = request?.url?.toString(),
            isForMainFrame = request?.isForMainFrame == true,
        )
    }

    fun shouldRedirect(url: String?, isForMainFrame: Boolean): Boolean {
        val normalized = url.normalizeUrl()
        val initialNormalized = initialUrlProvider().normalizeUrl()
        val historyIsActive = isHistoryActive()
        val isKnownHistoryUrl = normalized != null && historyUrls.contains(normalized)
        val isInitialUrl = normalized != null && normalized == initialNormalized
        val isHttp = isHttpUrl(url)
        val shouldRedirect = isForMainFrame &&
            historyIsActive &&
            !url.isNullOrBlank() &&
            normalized != null &&
            !isKnownHistoryUrl &&
            !isInitialUrl &&
            isHttp

        // A lookup after the window has closed clears the stale snapshot, even though nothing is
        // redirected.
        if (!shouldRedirect && !historyIsActive && historyExpiryMillis > 0) {
            reset()
        }

        return shouldRedirect
    }

    fun updateHistory(urls: List<String>) {
        // URLs that fail to parse or have no scheme or host are dropped, and duplicates collapse
        // into the set. Each call restarts the window.
        historyUrls = urls.mapNotNull { it.normalizeUrl() }.toSet()
        historyExpiryMillis = clockMillis() + HISTORY_TTL_MILLIS
    }

    companion object {
        private const val HISTORY_TTL_MILLIS = 2000L
        private val IGNORED_QUERY_KEYS = setOf(
            "cid",
            "mobilewebview",
        )

        // Lowercases scheme and host, drops ignored query parameters and sorts the rest
        fun String?.normalizeUrl(): String? = runCatching {
            // Returns null for null, blank, scheme-less or host-less input. Any exception thrown
            // while parsing also becomes null.
            val uri = this?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) } ?: return null
            val scheme = uri.scheme?.lowercase() ?: return null
            val host = uri.host?.lowercase() ?: return null
            val path = uri.encodedPath?.takeIf { it.isNotBlank() } ?: "/"
            val port = uri.port.takeIf { it != -1 }?.let { ":$it" }.orEmpty()
            // Keys are decoded and lowercased before the ignore check, so CID=1 is removed. Empty
            // pieces from && are dropped. The remaining raw parameters are sorted, so b=2&a=1 and
            // a=1&b=2 normalize alike.
            val normalizedQuery = uri.encodedQuery
                ?.split("&")
                ?.filterNot { parameter ->
                    val key = Uri.decode(parameter.substringBefore("="))
                        .lowercase()
                    key in IGNORED_QUERY_KEYS
                }
                ?.filter { it.isNotBlank() }
                ?.sorted()
                ?.joinToString("&")
                .orEmpty()

            buildString {
                append(scheme)
                append("://")
                append(host)
                append(port)
                append(path)
                if (normalizedQuery.isNotBlank()) {
                    append('?')
                    append(normalizedQuery)
                }
            }
        }.getOrNull()
    }
}
