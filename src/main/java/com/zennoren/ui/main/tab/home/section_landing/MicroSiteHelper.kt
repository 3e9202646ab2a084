package com.zennoren.ui.main.tab.home.section_landing

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.util.openInBrowser

/**
 * Back and external-link handling of a section's micro site (SectionLandingFragment.loadMicroSite).
 * The landing URL is read through [landingUrl] each time, so a URL set after construction counts;
 * [buildUrl] turns it into the address the WebView loads.
 */
class MicroSiteHelper(
    private val landingUrl: () -> String?,
    private val buildUrl: (String) -> String,
) {
    /** The last page the micro site finished loading. */
    private var currentUrl: String? = null

    /** The link that [isExternalRequest] last judged external; [openExternal] opens it. */
    private var externalUrl: String? = null

    fun clear() {
        currentUrl = null
        externalUrl = null
    }

    fun onPageFinished(view: WebView?, url: String?) {
        currentUrl = url
    }

    /**
     * A link the reader taps that leads off the micro site's host (the host of the built landing
     * URL) is external. Redirects and sub-frame requests stay in the WebView.
     */
    fun isExternalRequest(view: WebView?, request: WebResourceRequest?): Boolean {
        externalUrl = null
        if (request == null || !request.isForMainFrame || request.isRedirect || !request.hasGesture()) return false
        val landing = landingUrl() ?: return false
        val siteHost = Uri.parse(buildUrl(landing)).host ?: return false
        val host = request.url?.host ?: return false
        if (host.equals(siteHost, ignoreCase = true)) return false
        externalUrl = request.url.toString()
        return true
    }

    fun openExternal(view: WebView) {
        val url = externalUrl ?: return
        externalUrl = null
        view.context.openInBrowser(url)
    }

    /**
     * Goes back in the micro site's own history while it is on a page other than its landing
     * page. Returns false when there is nothing to go back to, so the screen itself closes.
     */
    fun handleBackPress(webView: WebView): Boolean {
        val landing = landingUrl()
        val onLanding = landing != null && currentUrl == buildUrl(landing)
        if (!onLanding && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }
}
