/*
 * A WebView that applies base settings and dark mode when it is created and loads article HTML
 * through loadArticleContent, then applies a text size. Setting any chrome client turns JavaScript
 * on, and a FullscreenVideoClient is also kept in customWebChromeClient so callers can reach it
 * later.
 */
package com.zennoren.ui.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.display.FullscreenVideoClient
import app.util.applyDarkMode
import app.util.configureBasicSettings
import com.zennoren.util.loadArticleContent
import app.util.setTextSize
import com.zennoren.settings.model.TextSize
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@SuppressLint("CustomViewStyleable", "Recycle")
class CNAWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    var pageType = 0
    var customWebChromeClient: FullscreenVideoClient? = null
    var addedJavaScriptInterface = false

    /**
     * This runs after WebView construction, so settings and dark mode are in place before any
     * content is loaded.
     */
    init {
        configureBasicSettings()
        applyDarkMode()
    }

    fun loadContent(
        content: String,
        pageType: Int,
        textSize: TextSize,
        disableClickEvents: Boolean = false,
        endlessEggEnabled: Boolean = true,
    ) {
        loadArticleContent(
            content,
            pageType,
            endlessEggEnabled,
            disableClickEvents,
            true,
        )
        // The text size is applied after the load call, on the same view settings.
        setTextSize(textSize)
    }

    /**
     * Every call enables JavaScript, including a call with null. The stored client changes only
     * for a FullscreenVideoClient; otherwise the previous stored one is kept.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun setWebChromeClient(client: WebChromeClient?) {
        settings.javaScriptEnabled = true
        if (client is FullscreenVideoClient) {
            customWebChromeClient = client
        }
        super.setWebChromeClient(client)
    }
}
