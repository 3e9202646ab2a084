package util

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Loads a game page's markup ([content]: the game's script and iframe) into [webView]. Once the
 * page has finished loading, [injectMessageBridge] hooks the page's messages and [onContentLoaded]
 * runs. [fontIndex] 2 sets the serif font, [appendStyle] adds the page margins, [horizontalScroll]
 * lets wide content scroll sideways, [isAmp] marks the document as AMP.
 */
@SuppressLint("SetJavaScriptEnabled")
fun loadArticleContent(
    webView: WebView,
    content: String,
    fontIndex: Int,
    appendStyle: Boolean,
    isAmp: Boolean,
    horizontalScroll: Boolean,
    onContentLoaded: (() -> Unit)?,
    injectMessageBridge: () -> Unit,
) {
    webView.settings.javaScriptEnabled = true
    webView.webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            injectMessageBridge()
            onContentLoaded?.invoke()
        }
    }
    val font = if (fontIndex == 2) "font-family:serif;" else ""
    val margin = if (appendStyle) "margin:0 16px;" else "margin:0;"
    val overflow = if (horizontalScroll) "auto" else "hidden"
    val html = "<!DOCTYPE html><html${if (isAmp) " amp" else ""}><head>" +
        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
        "<style>body{$font$margin overflow-x:$overflow}</style></head><body>$content</body></html>"
    webView.loadDataWithBaseURL("https://localhost/", html, "text/html", "UTF-8", null)
}
