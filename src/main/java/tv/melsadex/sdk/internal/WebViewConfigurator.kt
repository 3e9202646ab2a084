/*
 * Hooks into WebView lifecycle callbacks to adjust the view's layer type, user agent, settings and
 * chrome client at each stage; it holds no state of its own.
 */
package tv.melsadex.sdk.internal

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Applies WebView configuration through [WebViewCallback].
 */
internal object WebViewConfigurator : WebViewCallback {

    override fun onViewAdded(view: View) {
        // Hardware layers are requested only on API 27 and above; older versions keep the default
        // layer type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }

    override fun onWebViewLoaded(webView: WebView) {
        // A null config instance counts as false, which leaves the user agent unchanged.
        if (OutbrainConfig.getInstance()?.isOMCompliance() == true) {
            webView.settings.userAgentString += "Outbrain/displayAdsVerifier"
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onWebViewDetached(webView: WebView) {
        webView.settings.apply {
            loadsImagesAutomatically = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
        }
    }

    override fun onWebViewAttached(webView: WebView) {
        webView.webChromeClient = EmptyPosterChromeClient()
    }

    /**
     * Supplies a blank 50x50 RGB_565 bitmap as the video poster in place of the default one.
     */
    private class EmptyPosterChromeClient : WebChromeClient() {
        override fun getDefaultVideoPoster(): Bitmap {
            return Bitmap.createBitmap(50, 50, Bitmap.Config.RGB_565)
        }
    }
}
