/*
 * Configures Android WebViews to show articles, HTML fragments and embedded YouTube players.
 * Settings helpers (base, article, text size, darkening) change WebSettings. The load functions
 * either take a URL or build an HTML string, pick a base URL, and install a WebViewClient that
 * clears the cache when a page finishes or fails and decides which navigations leave the WebView.
 * WhatsApp, mail and radio links go through handleSpecialUrl, which reports what it did through a
 * callback. The YouTube page calls the app through a JavaScript interface named Android, so
 * javaInterfaceForPauseVideo must run before that page loads.
 */
package com.zennoren.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.zennoren.R
import com.zennoren.settings.model.TextSize

import androidx.core.content.ContextCompat

import app.display.FullscreenVideoClient

import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewFeature

import app.util.ActivityUtil
import app.util.ContextUtil
import app.util.LogUtil

/**
 * Wraps the given HTML in a white font tag when force dark is not
 * supported and dark mode is on.
 *
 * @param data HTML content
 * @return the content, wrapped if needed
 */
fun WebView.wrapDarkModeText(data: String): String {
    // FORCE_DARK support means WebView can darken the page itself, so the white font is added only
    // when that feature is missing and ActivityUtil reports dark mode. For example, with dark mode
    // on and no support, "<p>Hi</p>" becomes "<font color='white'><p>Hi</p></font>".
    val darkModeStyleEnabled = WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)
    return if (!darkModeStyleEnabled &&
            ActivityUtil.isDarkModeEnabled(context)) {
        "<font color='white'>$data</font>"
    } else data
}

/**
 * Disables force darken the WebView content.
 */
@SuppressLint("RequiresFeature")
fun WebView.disableForceDark() {
    // Which darkening API gets switched off depends on
    // ContextUtil.shouldUseAlgorithmicDarkening(), the same test applyDarkMode uses, so the two
    // stay paired. If the chosen feature is unsupported, the settings are left untouched.
    if (ContextUtil.shouldUseAlgorithmicDarkening()) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, false)
        }
    } else {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_OFF)
        }
    }
}

/**
 * Function used to apply base settings
 * common for all WebViews in the app
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.applyBaseSettings() = with(settings) {
    // These values are repeated in applyArticleSettings and loadArticleUrl. LOAD_NO_CACHE makes
    // loads ignore the HTTP cache, and setTextZoom(100) fixes the text zoom at 100 percent.
    domStorageEnabled = true
    databaseEnabled = true
    javaScriptEnabled = true
    userAgentString = "NewsApp-mobileapp-Android/4.3.4-219"
    cacheMode = WebSettings.LOAD_NO_CACHE
    setTextZoom(100)
}

/**
 * Function to set webchrome client on the webview.
 *
 */
fun WebView.setupCustomChromeClient(): FullscreenVideoClient {
    // Article settings are applied first, so JavaScript and the wide viewport are on before the
    // client is installed. The casts below need the view's context to be a ComponentActivity;
    // otherwise they throw ClassCastException.
    applyArticleSettings()
    val customWebChromeClient = FullscreenVideoClient(
        context,
        context as Activity
    )
    webChromeClient = customWebChromeClient
    // If no lifecycle owner is found, for example on a view not yet attached, no back handling is
    // added but the chrome client is still set and returned. When one is found, the callback is
    // removed automatically when that owner is destroyed.
    val lifecycleOwner = this.findViewTreeLifecycleOwner()
    lifecycleOwner?.apply {
        (context as ComponentActivity).onBackPressedDispatcher.addCallback(
            lifecycleOwner,
            object : OnBackPressedCallback(true) {
                // On back, a visible custom (full-screen) view is hidden; otherwise back goes on
                // to the next handler.
                override fun handleOnBackPressed() {
                    if (customWebChromeClient.isCustomViewVisible) {
                        customWebChromeClient.onHideCustomView()
                    } else {
                        // The callback disables itself before re-dispatching, so onBackPressed
                        // reaches the next handler instead of calling this one again. It then
                        // re-enables itself to catch the next full-screen exit.
                        isEnabled = false
                        (context as ComponentActivity).onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            }
        )
    }
    return customWebChromeClient
}

/**
 * Enables to load and render third party content
 */
fun WebView?.allowThirdPartyCookies() {
    // A null WebView does nothing. Otherwise HTTP sub-resources are allowed inside HTTPS pages and
    // this WebView accepts cookies from third-party domains.
    this?.apply {
        this.settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
    }
}

/**
 * Function used to apply
 * article settings
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.applyArticleSettings() = with(settings) {
    // Unlike applyBaseSettings, this leaves cache mode and text zoom alone. loadWithOverviewMode
    // together with useWideViewPort lays pages out at their viewport width and zooms out to fit
    // the screen.
    javaScriptEnabled = true
    loadWithOverviewMode = true
    domStorageEnabled = true
    databaseEnabled = true
    useWideViewPort = true
    userAgentString = "NewsApp-mobileapp-Android/4.3.4-219"
    useWideViewPort = true
    layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
}

/**
 * Function used to build html
 * structure
 * @param fontPath asset url
 * @param textColor scheme text color
 * @param content text
 * @return html structure as string
 */
fun buildFontHtml(fontPath: String, textColor: String, content: String): String {
    // The font file is registered under one family name that both body and the drop cap use, so
    // fontPath must be a URL the WebView can fetch from the base URL in use. The first letter of
    // the first paragraph in the leading text-long div becomes a 52px red letter floated left.
    return "<html>" +
            "    <head>" +
            "        <style>" +
            "            @font-face {" +
            "                font-family: 'AnyNameYouWant';" +
            "                src: url('"+fontPath+"');" +
            "            }" +
            "            body {" +
            "                font-family: AnyNameYouWant;" +
            "                line-height: 1.5;" +
            "                text-align: justify;" +
            "                color: "+textColor+";" +
            "            }" +
            "           body > div.text-long:first-child {" +
            "               line-height: 24px;" +
            "           }" +
            "           body > div.text-long:first-child p:first-of-type::first-letter {" +
            "               text-align: center;" +
            "                color: #b50000;" +
            "               padding-right: 12px;" +
            "               font-size: 52px;" +
            "               font-family: AnyNameYouWant;" +
            "               line-height: 0.9;" +
            "               float: left;" +
            "           }" +
            "        </style>" +
            "    </head>" +
            "    <body><div class='text-long'>"+content+"</div></body>" +
            "    </html>"
}

/**
 * Builds the shared link and table stylesheet.
 */
private fun buildBaseStyle(
    stripeColor: String,
    borderColor: String = "0.0"
): String {
    // borderColor is used as the alpha of the table border colour, so the default "0.0" draws
    // fully transparent borders. stripeColor fills even table rows outside dark mode; inside the
    // dark media query those rows use #121212 instead.
    return "<meta name=‘viewport’ content=‘width=\\(width)px,user-scalable=no,shrink-to-fit=yes’> " +
            "  <style type=‘text/css’> " +
            "  a:link { " +
            "   color: #B50000; " +
            "   background-color: transparent; " +
            "   text-decoration: none; " +
            "  }" +
            "table { " +
            " width: 100%; " +
            " border-collapse: collapse;" +
            "}" +
            "   table th, td {" +
            "border: 1px solid rgba(36, 36, 36, $borderColor); " +
            "    border-spacing: 0; " +
            "    border-collapse: separate; " +
            "    margin: 1em 0; " +
            "  } " +
            "  td { " +
            "   padding: 1em; " +
            "  } " +
            "  table tr:nth-child(even) { " +
            "    background-color : $stripeColor; " +
            "  } " +
            "  body,table { " +
            "    line-height: %fpx; " +
            "    font-family: ‘%@‘; " +
            "    font-size: %fpx; " +
            "    color:%@; " +
            "  } " +
            "  @media (prefers-color-scheme: dark) {" +
            "   a:link { " +
            "   color: #B50000; " +
            "   background-color: transparent; " +
            "text-decoration-color: currentcolor; " +
            "  } " +
            "   body,table { " +
            "    background-color: #121212; " +
            "    line-height: %fpx; " +
            "    font-family: ‘%@’; " +
            "    font-size: %fpx; " +
            "    color:%@; " +
            "   } " +
            "   table tr:nth-child(even) { " +
            "    background-color : #121212; " +
            "   } " +
            "  } " +
            "  img{max-width: 100%; height: auto; object-fit: contain;}" +
            "  </style>"
}

/**
 * Maps a font style id to the URL of its bundled font file.
 */
private fun fontFileUrl(fontFamily: Int): String {
    return when (fontFamily) {
        2 -> {
            "file:///android_res/font/eb_garamond_regular.ttf"
        }

        1 -> {
            "file:///android_res/font/lato_regular.ttf"
        }

        else -> {
            "file:///android_res/font/sofia_light.otf"
        }
    }
}

/**
 * Function used to load article URL into webview
 * @param url article url
 * @param webChromeClient webchrome client
 * @param hideSkeletonLoadingView loader
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.loadArticleUrl(
    url: String?,
    webChromeClient: WebChromeClient?,
    hideSkeletonLoadingView: () -> Unit
) {
    // A null url does nothing at all: no settings change, no client and no load.
    url?.apply {
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.javaScriptEnabled = true
        settings.userAgentString = "NewsApp-mobileapp-Android/4.3.4-219"

        // Set cache options
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // Set text size
        if (this.contains("/interactives/")) {
            // Only URLs containing "/interactives/" get text zoom pinned to 100; other pages keep
            // whatever zoom was set before.
            settings.textZoom = 100
        }
        // Each call installs a new WebViewClient that replaces any earlier one, so only the
        // skeleton lambda from the latest call is invoked.
        this@loadArticleUrl.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // The skeleton is hidden before the super call. clearCache(true) also deletes disk
                // files, so a finished page leaves no cached copy for the next load.
                hideSkeletonLoadingView.invoke()
                super.onPageFinished(view, url)
                view?.clearCache(true)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // This callback also fires for failed sub-resources, so the loader can be hidden
                // before the main page finishes. The lambda may therefore run more than once per
                // load.
                hideSkeletonLoadingView.invoke()
                super.onReceivedError(view, request, error)
                view?.clearCache(true)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                var isOriginalValue =
                    super.shouldOverrideUrlLoading(view, request)
                val urlType = request?.url.toString()
                handleSpecialUrl(
                    urlType,
                    context
                ) {
                    isOriginalValue = true
                }
                return isOriginalValue
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler?,
                host: String?,
                realm: String?
            ) {
                // Fixed username and password values are supplied only when
                // ActivityUtil.isDebugHost accepts the host and a handler exists. super is called
                // afterwards in every case.
                val isDebugBuild = ActivityUtil.isDebugHost(context, host)
                if (isDebugBuild && handler != null) {
                    handler.proceed(
                        "YOUR_AUTH_USERNAME",
                        "YOUR_AUTH_PASSWORD"
                    )
                }

                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }
        // A null chrome client leaves whatever client the WebView already had.
        webChromeClient?.apply {
            this@loadArticleUrl.webChromeClient = this
        }
        // Loading starts only after the settings and client are in place, so the first page's
        // callbacks reach this client.
        loadUrl(this)
    }
}

internal fun handleSpecialUrl(
    urlType: String?,
    context: Context,
    callback: (OverrideURLType) -> Unit
) {
    // Null or empty URLs return without invoking the callback, so callers keep their default
    // decision.
    if (urlType.isNullOrEmpty()) return
    // WhatsApp links are checked first and always return here, so they never reach the radio or
    // mail checks. Only ActivityNotFoundException is caught, and it is reported as EXCEPTION.
    if (urlType.startsWith("whatsapp://")) {
        try {
            val actionIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(urlType)
            )
            context.startActivity(actionIntent)
            callback.invoke(OverrideURLType.WHATSAPP)
        } catch (exce: ActivityNotFoundException) {
            callback.invoke(OverrideURLType.EXCEPTION)
            LogUtil.logException(exce)
        }
        return
    }
    // The radio check runs before the mail check and matches a substring anywhere in the URL. A
    // URL containing both patterns therefore reports LOAD_RADIO. The radio case starts no
    // activity; it only signals the caller.
    if (urlType.contains("liveradio/cna938")) {
        callback.invoke(OverrideURLType.LOAD_RADIO)
    } else if (urlType.contains("mailto")) {
        try {
            val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlType))
            context.startActivity(emailIntent)
            callback.invoke(OverrideURLType.MAIL)
        } catch (exce: ActivityNotFoundException) {
            LogUtil.logException(exce)
            callback.invoke(OverrideURLType.EXCEPTION)
        }
    }
}

fun WebView.loadHtmlContent(asset: String?, content: String) {
    // The viewport and color-scheme metas and the image rule are put before the content, which
    // passes through wrapDarkModeText. asset becomes the base URL that relative links and images
    // resolve against, and it may be null.
    val htmlMetaContent =
        "<meta name=\"viewport\" content=\"width=device-width, shrink-to-fit=YES\"><meta name=\"color-scheme\" content=\"dark light\"><style>img{max-width: 100%; height:auto; object-fit: contain}</style>" + wrapDarkModeText(content)
    loadDataWithBaseURL(
        asset,
        htmlMetaContent,
        "text/html",
        "UTF-8",
        null
    )
}

/**
 * Function to load article content in webview
 * @param content article content
 * @param fontFamily text font family
 * @param isArticle is article
 * @param isAudio is audio
 * @param isExternal should open externally
 */
fun WebView.loadArticleContent(
    content: String,
    fontFamily: Int,
    isArticle: Boolean,
    isAudio: Boolean,
    isExternal: Boolean
) {
    // Night mode picks a light translucent stripe and near-white text; otherwise it picks a dark
    // translucent stripe and near-black text.
    val fontStyle = fontFileUrl(fontFamily)
    val backgroundColor =
        if (ActivityUtil.isNightMode(context)) {
            "rgba(220, 220, 220, 0.5)"
        } else "rgba(36, 36, 36, 0.5)"
    val stripeColor = backgroundColor
    val textColor =
        if (ActivityUtil.isNightMode(context)) "#F8F9F9"
        else "#121212"
    buildBaseStyle(stripeColor)
    // Both isArticle and the final fallback use buildArticleHtml with a fixed red link colour.
    // Only isAudio with isArticle false gets buildFontHtml: (false, true) gives buildFontHtml,
    // while (true, true) gives buildArticleHtml.
    val htmlString = if (isArticle) {
        buildArticleHtml(fontStyle, textColor, content, "rgba(181, 0, 0, 1)", stripeColor)
    } else if (isAudio) {
        buildFontHtml(fontStyle, textColor, content)
    } else {
        buildArticleHtml(fontStyle, textColor, content, "rgba(181, 0, 0, 1)", stripeColor)
    }
    loadDataWithBaseURL(
        "file:///android_res/",
        htmlString, "text/html",
        "UTF-8", null
    )
    // Each call installs this client and replaces any earlier one, including one set by
    // loadArticleUrl.
    webViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            view?.clearCache(true)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            view?.clearCache(true)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // With isExternal set, every navigation is consumed. The URL goes to
            // ContextUtil.openExternalUrl, and returning true keeps the current content, even when
            // request is null.
            if (isExternal) {
                request?.apply {
                    ContextUtil.openExternalUrl(
                        context,
                        request.url.toString()
                    )
                }
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            // This runs on a WebView background thread for every request. The loader serves only
            // URLs on its own domain under /res/ and /assets/, from app resources and assets. For
            // anything else it returns null, and WebView fetches the request normally.
            val assetLoader = WebViewAssetLoader.Builder()
                .addPathHandler(
                    "/res/",
                    WebViewAssetLoader.ResourcesPathHandler(view.context)
                )
                .addPathHandler(
                    "/assets/",
                    WebViewAssetLoader.AssetsPathHandler(view.context)
                )
                .build()
            return assetLoader.shouldInterceptRequest(request.url)
        }
    }
}

/**
 * Function used to build html string
 * @param fontPath asset url
 * @param textColor scheme text color
 * @param content text
 * @param linkColor link color
 * @param bgColor background color of even table rows
 * @param opacity table border opacity
 * @return html string
 */
fun buildArticleHtml(
    fontPath: String, textColor: String, content: String, linkColor: String,
    bgColor: String, opacity: String = "0.0"
): String {
    // The a rule applies linkColor, but the later a:link rule is more specific, so unvisited links
    // use #B50000. opacity is the alpha of table borders, so the default "0.0" hides them, and
    // bgColor fills even rows.
    return "<html>" +
            "    <head>" +
            "        <meta name=‘viewport’ content=‘width=\\(width)px,user-scalable=no,shrink-to-fit=yes’>" +
            "        <style>" +
            "            @font-face {" +
            "                font-family: 'AnyNameYouWant';" +
            "                src: url('$fontPath');" +
            "            }" +
            "            body {" +
            "                font-family: AnyNameYouWant;" +
            "                line-height: 1.5;" +
            "                text-align: justify;" +
            "                color: $textColor;" +
            "            }" +
            " a { color:" + linkColor + "; text-decoration-color: currentcolor; }" +
            "   a:link {       color: #B50000;       background-color: transparent;       text-decoration: none;   }" +
            "   table {       width: 100%;       border-collapse: collapse;   }" +
            "   table th, td {       border: 1px solid rgba(36, 36, 36, $opacity);       border-spacing: 0;       border-collapse: separate;       margin: 1em 0;   }" +
            "   td {       padding: 1em;   }" +
            "   table tr:nth-child(even) {       background-color : $bgColor;   }" +
            "   body,table {       line-height: %fpx;       font-family: ‘%@‘;       font-size: %fpx;       color:%@;   }" +
            "   @media (prefers-color-scheme: dark) {       a:link {           color: #B50000;           background-color: transparent;           text-decoration-color: currentcolor;       }       body,table {           background-color: #121212;           line-height: %fpx;           font-family: ‘%@’;           font-size: %fpx;           color:%@;       }       table tr:nth-child(even) {           background-color : #121212;       }   }" +
            "   img{max-width: 100%; height: auto; object-fit: contain;}" +
            "        </style>" +
            "    </head>" +
            "    <body>$content</body>" +
            "    </html>"
}

/**
 * Function used to build YouTube player
 * @param videoId video id
 * @param adsUrl ads url
 * @return html construct string
 */
fun buildYouTubePlayerHtml(videoId: String, adsUrl: String): String {
    // videoId and adsUrl are inserted as they are into double-quoted JavaScript strings. The
    // iframe API calls onYouTubeIframeAPIReady once it loads, and the PLAYING state calls
    // Android.onVideoPlay, which exists only if javaInterfaceForPauseVideo ran on this WebView.
    // The 60% bottom padding is relative to width, so a 400px-wide container is 240px tall.
    return """
        <!doctype html>
        <html>
            <head>
               <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
                <style>
                    html,
                    body {
                        width: 100%;
                        height: 100%;
                        margin: 0;
                        padding: 0;
                        background-color: #121212;
                        display: flex;
                        justify-content: center;
                        align-items: center;
                    }
                
                    #video-player {
                        position: relative;
                        width: 100%;
                        max-width: 100%;
                        padding-bottom: 60%; /* This makes the video 60% as tall as the container */
                    }
                
                    #player {
                        position: absolute;
                        top: 0;
                        left: 0;
                        width: 100%;
                        height: 100%;
                    }
                </style>
                <script defer src="https://imasdk.googleapis.com/js/sdkloader/ima3_debug.js"></script>
                <script defer src="https://www.youtube.com/iframe_api?ima=1"></script>
            </head>
            <body>
                <!-- 1. The <iframe> (and video player) will replace this <div> tag. -->
                <div id="video-player">
                    <div id="player"></div>
                </div>
                <script>
                    function makeAdsRequest(adsRequest, adsRenderingSettings) {
                        adsRequest.adTagUrl = "$adsUrl";
                        adsRenderingSettings.useStyledNonLinearAds = true;
                        adsRenderingSettings.enablePreloading = true;
                        adsRenderingSettings.uiElements = [
                            window.google.ima.UiElements.AD_ATTRIBUTION,
                            window.google.ima.UiElements.COUNTDOWN];
                    }
                    function onPlayerReady(plyr, ima) {
                        plyr.addEventListener('onStateChange', function(event) {
                            if (event.data === YT.PlayerState.PLAYING) {
                                // Call Android method to pause videos in all WebViews
                                Android.onVideoPlay();
                            }
                        });
                    }
                    function onYouTubeIframeAPIReady() {
                        YT.createPlayerForPublishers(
                            'player',
                            makeAdsRequest,
                            {
                                youtubeOptions: {
                                    height: '100%',
                                    width: '100%',
                                    videoId: "$videoId",
                                    playerVars: {
                                        "autoplay": 0,
                                        "mute": 0,
                                        "controls": 1,
                                        "enablejsapi": 1,
                                        "fs": 1,
                                        "origin": "https://www.news-partner.example",
                                        "rel": 0,
                                        "showinfo": 0,
                                        "iv_load_policy": 3,
                                        "modestbranding": 1,
                                        "cc_load_policy": 0
                                    }
                                }
                            },
                            onPlayerReady
                        );
                        
                    }
                </script>
            </body>
        </html>
    """.trimIndent()
}

/**
 * Function used to add JavaScriptInterface for pausing videos
 */
fun WebView.javaInterfaceForPauseVideo() {
    // Page scripts see this object as the global Android. Only methods annotated with
    // @JavascriptInterface can be called from JavaScript.
    addJavascriptInterface(object {
        @android.webkit.JavascriptInterface
        fun onVideoPlay() {
            // JavaScript interface methods run on a background thread, and evaluateJavascript must
            // run on the UI thread, so the pause is posted to the view.
            post {
                pauseVideos(this@javaInterfaceForPauseVideo)
            }
        }

        private fun pauseVideos(webView: WebView) {
            // Sends a 'pause' message to each iframe in this WebView that has a contentWindow with
            // postMessage. The script's result is ignored.
            webView.evaluateJavascript(
                "javascript:document.querySelectorAll('iframe')" +
                        ".forEach((iframe) => {if (iframe.contentWindow && iframe.contentWindow" +
                        ".postMessage) {iframe.contentWindow" +
                        ".postMessage('pause', '*');}});", null
            )
        }
    }, "Android")
}

/**
 * Function used to load youtube video
 * @param youtubeVideoId youtube video id
 * @param adsUrl ads url
 */
fun WebView.loadYouTubeVideo(youtubeVideoId: String, adsUrl: String) {
    // Formulate the iframe player content template
    val html1 = buildYouTubePlayerHtml(
        youtubeVideoId,
        adsUrl
    )
    // Apply player settings changes
    val settings = settings
    // Playback may start without a user tap, and normal HTTP caching replaces the LOAD_NO_CACHE
    // that the other helpers set.
    settings.mediaPlaybackRequiresUserGesture = false
    settings.cacheMode = WebSettings.LOAD_DEFAULT
    // The interface must be added before loading so the page's Android.onVideoPlay call resolves.
    // The https base URL gives the inline page a web origin.
    javaInterfaceForPauseVideo()
    loadDataWithBaseURL("https://www.news-site.example", html1, "text/html", "UTF-8", null)
}

/**
 * Applies the text size based on the provided text size.
 *
 * @param textSize The text size to apply.
 */
fun WebView.applyTextSize(textSize: TextSize) {
    // getDimension returns pixels, dividing by density gives dp, and toInt truncates. For example,
    // 24px at density 1.5 gives 16, and 25px also gives 16.
    val textSizeDimen: Float = resources.getDimension(textSize.textSizeRes)
    val fontSize = (textSizeDimen / resources.displayMetrics.density).toInt()
    settings.defaultFontSize = fontSize
}

/**
 * Applies the dark mode settings to the WebView content.
 */
@SuppressLint("RequiresFeature")
fun WebView.applyDarkMode() {
    // Uses the same branch test as disableForceDark, so applying and disabling act on the same
    // API.
    if (ContextUtil.shouldUseAlgorithmicDarkening()) {
        applyAlgorithmicDarkening()
    } else {
        applyForceDark()
    }
}

/**
 * Applies the algorithmic darkening settings to the WebView content.
 */
fun WebView.applyAlgorithmicDarkening() {
    // Darkening follows the current dark mode on every call. Without the feature, dark mode only
    // paints the view background, and light mode leaves any earlier background in place.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
        if (ActivityUtil.isDarkModeEnabled(context)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
        } else {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, false)
        }
    } else {
        if (ActivityUtil.isDarkModeEnabled(context)) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlack4))
        }
    }
}

/**
 * Applies the force dark settings to the WebView content.
 */
fun WebView.applyForceDark() {
    // With FORCE_DARK supported, dark mode turns it on and, where possible, prefers the page's own
    // dark theme (such as the prefers-color-scheme rules in buildArticleHtml) over automatic
    // darkening. Light mode turns it off.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        if (ActivityUtil.isDarkModeEnabled(context)) {
            WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                WebSettingsCompat.setForceDarkStrategy(
                    settings, WebSettingsCompat
                        .DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING
                )
            }
        } else {
            WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_OFF)
        }
    } else {
        // Without FORCE_DARK the page itself is not darkened; in dark mode only the background
        // behind it is set.
        if (ActivityUtil.isDarkModeEnabled(context)) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlack4))
        }
    }
}
