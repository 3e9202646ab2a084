/*
 * A WebView that loads article-style game content and passes the page's window "message" events to
 * a PostMessageListener. init sets up settings, cookies and layout, and registers JsBridge under
 * the name "Android". loadContent injects a small script that calls Android.receiveMessage for
 * each message event. JsBridge then parses that message on the UI thread and hands it to
 * postMessageEventListener.
 */
package com.zennoren.ui.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout

import app.display.FullscreenVideoClient

import app.util.configureSettingsNoAgent
import util.loadArticleContent
import app.util.reportException

import app.view.story.PostMessageListener

import com.google.gson.Gson

@SuppressLint("CustomViewStyleable", "Recycle")
open class GameWebView(context: Context, attrs: AttributeSet?, defStyle: Int) : WebView(
    context,
    attrs,
    defStyle
) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var chromeClient: FullscreenVideoClient? = null
    var postMessageEventListener: PostMessageListener? = null
    var isLoaded: Boolean = false


    init {
        configureSettingsNoAgent()
        // Third-party cookies are accepted for this WebView only, not for other WebViews.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        // The WebView fills its parent's width and grows to its content height. Its own scrollbars
        // and scroll container are off, so it does not scroll on its own.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayerType(LAYER_TYPE_NONE, null)
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        setScrollContainer(false)
        isFocusable = true
        isFocusableInTouchMode = true
        // The JavaScript name "Android" must match the name the injected bridge script calls.
        addJavascriptInterface(JsBridge(), "Android")
    }

    fun loadContent(
        content: String,
        fontIndex: Int,
        isAmp: Boolean = false,
        appendStyle: Boolean = false,
        styleLinks: String? = null,
        onLoaded: (() -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        // Horizontal scrolling is always turned on here. The message bridge is injected through
        // loadArticleContent's injectMessageBridge callback.
        loadArticleContent(
            webView = this,
            content = content,
            fontIndex = fontIndex,
            appendStyle = appendStyle,
            isAmp = isAmp,
            horizontalScroll = true,
            onContentLoaded = onLoaded,
            injectMessageBridge = {
                // Forwards the page's "message" events to the Android bridge
                val bridge = "javascript:(function() {" +
                        "if (!window.androidReceiveMessage) {" +
                        "window.androidReceiveMessage = function(event) {" +
                        "Android.receiveMessage(event.data);" +
                        "};" +
                        "window.addEventListener(\"message\", window.androidReceiveMessage, false);" +
                        "}" +
                        "})()"
                evaluateJavascript(bridge, null)
            }
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setWebChromeClient(client: WebChromeClient?) {
        settings.javaScriptEnabled = true
        if (client is FullscreenVideoClient) {
            chromeClient = client
        }
        super.setWebChromeClient(client)
    }

    inner class JsBridge {
        @JavascriptInterface
        fun receiveMessage(message: String) {
            // JavascriptInterface methods run on a WebView background thread, so post moves the
            // parsing and the listener call onto the UI thread.
            post {
                try {
                    // Each message is parsed with a new Gson into PostMessageData. A parse error
                    // or a null result is caught and reported, and the listener is not called.
                    val data = Gson().fromJson(message, PostMessageData::class.java)
                    postMessageEventListener?.onPostMessage(data!!)
                } catch (e: Exception) {
                    reportException(e)
                }
            }
        }
    }
}
