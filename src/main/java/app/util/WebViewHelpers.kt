/*
 * Extension functions and HTML builders that set up Android WebViews for web pages, articles and
 * embedded video. The settings helpers switch on JavaScript and DOM storage and call
 * applyUserAgent, which rebuilds the user agent from the platform default each time.
 * loadUrlWithAuth and webViewWithArticleContent each install their own WebViewClient: the first
 * sends link clicks through handleUrlOverride and HTTP auth to a caller dialog, the second opens
 * links in the browser on request and serves bundled files through WebViewAssetLoader. Both clear
 * the WebView cache after every finish or error. Dark mode uses algorithmic darkening when
 * isApi29OrLater is true and force-dark otherwise, and only sets a dark background when the
 * feature is missing.
 */
package app.util

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewFeature

import com.zennoren.R
import com.zennoren.content.model.SDKConfigType
import com.zennoren.di.AppModule
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.PlayVideoActivity
import com.zennoren.util.OverrideURLType
import com.zennoren.util.OverrideURLType.EXCEPTION
import com.zennoren.util.OverrideURLType.LOAD_RADIO
import com.zennoren.util.OverrideURLType.LOAD_URL
import com.zennoren.util.OverrideURLType.MAIL
import com.zennoren.util.OverrideURLType.WHATSAPP
import com.zennoren.util.isSdkEnabled
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks

import app.display.FullscreenVideoClient

import java.security.KeyStore

/**
 * Fixes textZoom at 100 so the system font-scale setting does not enlarge the page text, and uses
 * LOAD_NO_CACHE so every load goes to the network instead of the HTTP cache.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.configureBasicSettings() {
    // applyUserAgent only writes userAgentString, so running it before the settings block does not
    // affect the values set there.
    applyUserAgent()
    settings.apply {
        domStorageEnabled = true
        databaseEnabled = true
        javaScriptEnabled = true
        cacheMode = WebSettings.LOAD_NO_CACHE
        textZoom = 100
    }
}

/**
 * Same settings as configureBasicSettings but leaves textZoom alone, so the system font scale
 * still applies.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.configureSettingsNoAgent() {
    settings.apply {
        domStorageEnabled = true
        databaseEnabled = true
        javaScriptEnabled = true
        cacheMode = WebSettings.LOAD_NO_CACHE
        // Inside this apply block the receiver is WebSettings, which has no applyUserAgent, so the
        // call binds to the enclosing WebView and the user agent is still applied.
        applyUserAgent()
    }
}

/**
 * Enables the wide-viewport settings, then installs a FullScreenChromeClient that takes the same
 * activity as its second and third arguments. The client is returned so the caller can keep a
 * reference to it.
 */
fun WebView.createChromeClient(activity: PlayVideoActivity, context: Context): FullScreenChromeClient {
    configureWideViewport()
    val fullscreenVideoClient = FullScreenChromeClient(context, activity, activity)
    webChromeClient = fullscreenVideoClient
    return fullscreenVideoClient
}

/**
 * Does nothing for a null view. Otherwise it lets HTTPS pages load HTTP subresources and makes the
 * process-wide CookieManager accept third-party cookies for this WebView only.
 */
fun allowThirdPartyCookies(view: WebView?) {
    if (view != null) {
        view.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        CookieManager.getInstance().setAcceptThirdPartyCookies(view, true)
    }
}

/**
 * loadWithOverviewMode and useWideViewPort together make the page honour its viewport meta width
 * and start zoomed out to fit the screen width.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.configureWideViewport() {
    applyUserAgent()
    settings.apply {
        javaScriptEnabled = true
        loadWithOverviewMode = true
        domStorageEnabled = true
        databaseEnabled = true
        useWideViewPort = true
        useWideViewPort = true
        layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
    }
}

/**
 * The broadest preset. LOAD_DEFAULT reuses cached responses while they are valid, file and content
 * URLs are readable, mixed content follows compatibility mode, scripts may open windows, and media
 * still needs a user gesture to start.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.configureFullSettings() {
    settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        databaseEnabled = true
        loadWithOverviewMode = true
        cacheMode = WebSettings.LOAD_DEFAULT
        allowContentAccess = true
        allowFileAccess = true
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        javaScriptCanOpenWindowsAutomatically = true
        mediaPlaybackRequiresUserGesture = true
        useWideViewPort = true

        // These two are View properties rather than WebSettings ones, so inside this apply block
        // they resolve to the WebView: no horizontal scrollbar, and the view is not treated as a
        // scroll container.
        isHorizontalScrollBarEnabled = false
        isScrollContainer = false
        KeyStore.getDefaultType()
        applyUserAgent()
    }
}

/**
 * Always returns the same font path, and it starts with BASE_URL. webViewWithArticleContent
 * replaces that prefix so the font is fetched from the asset-loader origin.
 */
fun getFontPath(fontRes: Int): String = "file:///android_res/font/delegate_regular.ttf"

fun handleUrlOverride(
    url: String?,
    context: Context,
    callback: (OverrideURLType) -> Unit
) {
    when {
        // Null or empty input invokes no callback at all, so callers keep whatever default they
        // held before the call.
        url.isNullOrEmpty() -> {}

        url.startsWith("whatsapp://") -> {
            try {
                // The success type is reported only after startActivity returns. If no app can
                // handle the intent, EXCEPTION is reported and the exception is passed to
                // reportException.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                callback(WHATSAPP)
            } catch (e: ActivityNotFoundException) {
                callback(EXCEPTION)
                e.reportException()
            }
        }
        url.contains("liveradio/cna938") -> {
            // Only signals the caller; no activity is started for the radio link.
            callback(LOAD_RADIO)
        }
        url.contains("mailto") -> {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                callback(MAIL)
            } catch (e: ActivityNotFoundException) {
                e.reportException()
                callback(EXCEPTION)
            }
        }
        else -> callback(LOAD_URL)
    }
}

/**
 * Exposes an object to page scripts as window.Android. Injected objects become visible only after
 * the next page load, so this must run before the page is loaded.
 */
fun WebView.injectPauseVideoBridge() {
    addJavascriptInterface(object {
        @JavascriptInterface
        fun onVideoPlay() {
            // JavascriptInterface methods are called on a WebView background thread, while
            // evaluateJavascript must run on the UI thread, so the call is posted. The script
            // sends the message 'pause' to every iframe in this WebView's document, with '*' as
            // the target origin.
            post {
                evaluateJavascript(
                    "javascript:document.querySelectorAll('iframe').forEach((iframe) => {if (iframe.contentWindow && iframe.contentWindow.postMessage) {iframe.contentWindow.postMessage('pause', '*');}});",
                    null
                )
            }
        }
    }, "Android")
}

/**
 * Does nothing at all when url is null: no settings, client or load. Otherwise it configures the
 * view, installs the client below and starts the load.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.loadUrlWithAuth(
    url: String?,
    client: WebChromeClient?,
    showAuthDialog: (HttpAuthHandler?) -> Unit,
    onUrlLoading: (String) -> Unit = {},
    hideSkeletonLoadingView: () -> Unit
) {
    if(url != null) {
        applyUserAgent()
        settings.apply {
            domStorageEnabled = true
            databaseEnabled = true
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            // The text zoom is pinned only for URLs containing /interactives/; other pages keep
            // whatever textZoom was already set.
            if (url.contains("/interactives/")) {
                textZoom = 100
            }
        }

        webViewClient = object : WebViewClient() {
            // When isWebLinkAllowed accepts the host, the handler goes to the caller's dialog,
            // which must call proceed or cancel on it. Otherwise the default WebViewClient
            // behaviour cancels the request.
            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                if (context.isWebLinkAllowed(host)) {
                    showAuthDialog(handler)
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm)
                }
            }
            // clearCache(true) also deletes disk files, and the WebView cache is shared by the
            // whole app, so every finished page empties the cache for all WebViews.
            override fun onPageFinished(view: WebView?, url: String?) {
                hideSkeletonLoadingView()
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
                // This callback also fires for failed subresources such as images, so the skeleton
                // can be hidden before the main page finishes.
                hideSkeletonLoadingView()
                super.onReceivedError(view, request, error)
                view?.clearCache(true)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // The default implementation returns false, meaning the WebView loads the URL
                // itself. The value is a var so the callback below can change it.
                var defaultOverRideUrl = super.shouldOverrideUrlLoading(view, request)
                val urlRequested = request?.url?.toString()
                if (!urlRequested.isNullOrBlank()){
                    // Blank or missing URLs are not reported to onUrlLoading.
                    onUrlLoading(urlRequested)
                }
                // Because the callback runs synchronously, the assignment is done before the
                // return. WHATSAPP, MAIL, LOAD_RADIO and EXCEPTION return true and stop
                // navigation; LOAD_URL keeps false. An empty URL triggers no callback, so the
                // result stays false.
                handleUrlOverride(urlRequested, context) {
                    when(it) {
                        LOAD_URL -> {}
                        else -> defaultOverRideUrl = true
                    }
                }
                return defaultOverRideUrl
            }
        }
        // A null client leaves the existing WebChromeClient in place.
        if (client != null) {
            webChromeClient = client
        }
        // The instrumentation callback is told about the load before loadUrl starts it.
        WebViewInstrumentationCallbacks.loadUrlCalled(this)
        loadUrl(url)
    }
}

/**
 * Builds a page in which the deferred IMA SDK loader and YouTube iframe API scripts call
 * onYouTubeIframeAPIReady. That function creates an ad-enabled player in #player, with
 * makeAdsRequest setting the ad tag to adsUrl. On each PLAYING state the page calls
 * Android.onVideoPlay, which needs injectPauseVideoBridge. Both arguments are inserted verbatim
 * inside double-quoted JavaScript strings, so they must not contain a double quote or backslash.
 * The 60% bottom padding makes the player box 60% as tall as it is wide, e.g. 360px tall on a
 * 600px-wide screen.
 */
fun buildYoutubeVideoHtml(videoId: String, adsUrl: String): String {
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
                                        "origin": "https://www.dailynews.example",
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
 * Lets media start without a gesture and enables normal caching so the player scripts can be
 * reused. The bridge is injected before loading so window.Android exists when the page runs. The
 * https base URL gives the document a real origin instead of the opaque origin that plain data
 * loads get.
 */
fun WebView.loadYoutubeVideo(youtubeVideoId: String, adsUrl: String) {
    val html = buildYoutubeVideoHtml(youtubeVideoId, adsUrl)
    settings.apply {
        mediaPlaybackRequiresUserGesture = false
        cacheMode = WebSettings.LOAD_DEFAULT
    }
    injectPauseVideoBridge()
    loadDataWithBaseURL("https://www.newsportal.example", html, "text/html", "UTF-8", null)
}

/**
 * getDimension returns pixels, so dividing by density converts back to dp. For example, a 16dp
 * dimension on a density-2.0 screen gives 32px, and 32 / 2.0 = 16, which becomes defaultFontSize.
 * The result is truncated by toInt.
 */
fun WebView.setTextSize(textSize: TextSize) {
    val textSizeDp = resources.getDimension(textSize.textSizeRes)
    settings.defaultFontSize = (textSizeDp / resources.displayMetrics.density).toInt()
}

/**
 * Every call starts again from the platform default, so repeated calls never stack the app suffix.
 * With the SDK flag on, the result is the default, one space, then AppModule.providesUserAgent();
 * with it off, it is the default alone.
 */
fun WebView.applyUserAgent() {
    if (context.isSdkEnabled(SDKConfigType.WEBVIEW_DEFINED_USER_AGENT)) {
        settings.userAgentString =
            WebSettings.getDefaultUserAgent(context) + " " + AppModule.providesUserAgent()
    } else {
        settings.userAgentString = WebSettings.getDefaultUserAgent(context)
    }
}

/**
 * Allows algorithmic darkening only while night mode is active and disallows it otherwise. Without
 * the feature, night mode only paints colorBlack4 behind the page, and day mode leaves the
 * background unchanged.
 */
fun WebView.applyAlgorithmicDarkening() {
    if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
        settings.apply {
            if (context.isNightModeActive) WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
            else WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, false)
        }
    } else {
        if (context.isNightModeActive) setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.colorBlack4
            )
        )
    }
}

/**
 * In night mode this turns force-dark on and, where supported, prefers the page's own dark styles
 * over automatic darkening; in day mode it turns force-dark off. Without the feature it falls back
 * to the same background-only handling as applyAlgorithmicDarkening.
 */
fun WebView.applyForceDark() {
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        if (context.isNightModeActive) {
            WebSettingsCompat.setForceDark(
                settings,
                WebSettingsCompat.FORCE_DARK_ON
            )
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                WebSettingsCompat.setForceDarkStrategy(
                    settings,
                    WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING
                )
            }
        }
        else WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_OFF)
    } else {
        if (context.isNightModeActive) setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.colorBlack4
            )
        )
    }
}

/**
 * Undoes whichever mechanism applyDarkMode picks on the same isApi29OrLater branch. Each call is
 * skipped when its feature is unsupported.
 */
@SuppressLint("RequiresFeature")
fun WebView.resetDarkMode() {
    if (isApi29OrLater) {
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
 * The content is returned unchanged when FORCE_DARK is supported or night mode is off. Only in
 * night mode without FORCE_DARK is it wrapped in a white font tag, so text stays readable on the
 * dark fallback background.
 */
fun WebView.wrapTextForDarkMode(data: String): String {
    return if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK) || !context.isNightModeActive) {
        data
    } else {
        "<font color='white'>$data</font>"
    }
}

/**
 * Adds a color-scheme meta declaring dark and light support, so the engine may use dark default
 * styles. The img rule scales images down to the view width without distortion.
 */
fun WebView.loadDarkHtml(baseUrl: String?, content: String) {
    val viewPort =
        "<meta name=\"viewport\" content=\"width=device-width, shrink-to-fit=YES\"><meta name=\"color-scheme\" content=\"dark light\">"
    val fontStyle = "<style>img{max-width: 100%; height:auto; object-fit: contain}</style>"
    val htmlDataWithMeta = viewPort + fontStyle + wrapTextForDarkMode(content)
    loadDataWithBaseURL(baseUrl, htmlDataWithMeta, "text/html", "UTF-8", null)
}

/**
 * Same as loadDarkHtml but without the color-scheme meta, so default styles stay light; the
 * content still passes through wrapTextForDarkMode.
 */
fun WebView.loadLightHtml(baseUrl: String?, content: String) {
    val viewPort =
        "<meta name=\"viewport\" content=\"width=device-width, shrink-to-fit=YES\">"
    val fontStyle = "<style>img{max-width: 100%; height:auto; object-fit: contain}</style>"
    val htmlDataWithMeta = viewPort + fontStyle + wrapTextForDarkMode(content)
    loadDataWithBaseURL(baseUrl, htmlDataWithMeta, "text/html", "UTF-8", null)
}

/**
 * findViewTreeLifecycleOwner returns null until the view is attached to a lifecycle-owning
 * hierarchy. In that case no back handling is registered; otherwise the callback is removed
 * automatically when that owner is destroyed.
 */
fun WebView.setupChromeClient(): FullscreenVideoClient {
    configureWideViewport()

    val customClient = FullscreenVideoClient(
        context,
        context.findActivity()
    )
    webChromeClient = customClient

    val lifecycleOwner = findViewTreeLifecycleOwner()
    if (lifecycleOwner != null) {
        val activity = context.findActivity() as? ComponentActivity
        activity?.onBackPressedDispatcher?.addCallback(lifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back first closes a fullscreen custom video view before it can leave the screen.
                if (customClient.isCustomViewVisible) {
                    customClient.onHideCustomView()
                } else {
                    // The callback disables itself so the re-dispatched back press reaches the
                    // next handler or the activity default instead of coming back here, then
                    // re-enables for later presses.
                    isEnabled = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    isEnabled = true
                }
            }
        })
    }

    return customClient
}

/**
 * Chooses the darkening API from isApi29OrLater; resetDarkMode reverses the same choice.
 */
@SuppressLint("RequiresFeature")
fun WebView.applyDarkMode() {
    if (isApi29OrLater) {
        applyAlgorithmicDarkening()
    } else {
        applyForceDark()
    }
}

/**
 * Loads article HTML and then installs a client that serves local files through
 * WebViewAssetLoader. isGuideArticle takes effect only when isArticle is false; every other
 * combination uses buildArticleHtml. onLoading fires once per loaded resource, so it can run many
 * times per page.
 */
fun WebView.webViewWithArticleContent(
    content: String,
    fontRes: Int,
    isArticle: Boolean = true,
    isGuideArticle: Boolean = false,
    loadInBrowserForExternalLinks: Boolean = false,
    onFinish: (() -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    // For example, the fixed font path becomes ARTICLE_BASE_URL followed by
    // res/font/delegate_regular.ttf, which the /res/ path handler serves from app resources.
    val fontPath = getFontPath(fontRes).replace(BASE_URL, ARTICLE_BASE_URL + "res/")
    // Even table rows get a translucent light grey in day mode and a translucent dark grey
    // otherwise; text colour follows the same choice.
    val backgroundColor = if (context.isDayMode()) "rgba(220, 220, 220, 0.5)" else "rgba(36, 36, 36, 0.5)"
    val textColor = if (context.isDayMode()) "#121212" else "#F8F9F9"
    val table = buildTableStyleHtml(backgroundColor)
    // Determine which HTML structure to use
    val loadData = when {
        isArticle -> buildArticleHtml(fontPath, textColor, content, "rgba(181, 0, 0, 1)", backgroundColor)
        isGuideArticle -> buildBasicHtml(fontPath, textColor, content)
        else -> buildArticleHtml(
            fontPath,
            textColor,
            content,
            "rgba(181, 0, 0, 1)",
            backgroundColor
        )
    }
    // Using the asset-loader origin as base URL places relative and /res/ requests on the domain
    // that shouldInterceptRequest handles.
    loadDataWithBaseURL(ARTICLE_BASE_URL, loadData, "text/html", "UTF-8", null)
    // Define WebViewClient for handling actions
    val localClient = object : WebViewClient() {

        override fun onLoadResource(view: WebView, url: String?) {
            super.onLoadResource(view, url)
            onLoading?.invoke()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            onFinish?.invoke()
            super.onPageFinished(view, url)
            view?.clearCache(true)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            view?.clearCache(true)
        }

        // Runs on a WebView background thread for every request. Paths under /res/ are served from
        // Android resources and /assets/ from app assets on the default domain; any other request
        // gets null and goes to the network.
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            // Asset loader for handling local assets
            val loader = WebViewAssetLoader.Builder()
                .addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(view.context))
                .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(view.context))
                .build()
            return loader.shouldInterceptRequest(request.url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // With the flag set, every navigation opens in the external browser and the WebView
            // stays on the current page; true is returned even when request is null.
            return if (loadInBrowserForExternalLinks) {
                request?.let {
                    context.openInBrowser(it.url.toString())
                }
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    webViewClient = localClient
}

/**
 * Returns a viewport meta tag followed by a style block. Even table rows use backgroundColor, and
 * borders use opacity, which defaults to fully transparent. Inside the prefers-color-scheme dark
 * query, the body and even rows switch to a #121212 background.
 */
fun buildTableStyleHtml(backgroundColor: String?, opacity: String? = "0.0") = "<meta name=‘viewport’ content=‘width=\\(width)px,user-scalable=no,shrink-to-fit=yes’>" +
        "   <style type=‘text/css’>" +
        "   a:link {" +
        "    color: #B50000;" +
        "    background-color: transparent;" +
        "    text-decoration: none;" +
        "   }" +
        "table {" +
        "  width: 100%;" +
        "  border-collapse: collapse;}" +
        "   table th, td {" +
        "border: 1px solid rgba(36, 36, 36, $opacity);" +
        "     border-spacing: 0;" +
        "     border-collapse: separate;" +
        "     margin: 1em 0;" +
        "   }" +
        "   td {" +
        "    padding: 1em;" +
        "   }" +
        "   table tr:nth-child(even) {" +
        "     background-color : $backgroundColor;" +
        "   }" +
        "   body,table {" +
        "     line-height: %fpx;" +
        "     font-family: ‘%@‘;" +
        "     font-size: %fpx;" +
        "     color:%@;" +
        "   }" +
        "   @media (prefers-color-scheme: dark) {" +
        "    a:link {" +
        "    color: #B50000;" +
        "    background-color: transparent;" +
        "text-decoration-color: currentcolor;" +
        "   }" +
        "    body,table {" +
        "     background-color: #121212;" +
        "     line-height: %fpx;" +
        "     font-family: ‘%@’;" +
        "     font-size: %fpx;" +
        "     color:%@;" +
        "    }" +
        "    table tr:nth-child(even) {" +
        "     background-color : #121212;" +
        "    }" +
        "   }" +
        "   img{max-width: 100%; height: auto; object-fit: contain;}" +
        "   </style>"

/**
 * Registers the bundled font under one family name and wraps content in a text-long div. That div
 * is therefore always the body's first child, so the first letter of its first paragraph always
 * gets the 52px red floated drop cap.
 */
fun buildBasicHtml(
    fontPath: String,
    textColor: String,
    content: String
) = "<html>" +
        "    <head>" +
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
        "    <body><div class='text-long'>$content</div></body>" +
        "    </html>"

/**
 * Uses the same font face as buildBasicHtml and adds link, table and dark-media styles. The later
 * a:link rule is more specific than the plain a rule, so unvisited links show #B50000 and
 * linkColor mainly affects visited links. content goes into the body unescaped.
 */
fun buildArticleHtml(
    fontPath: String,
    textColor: String,
    content: String,
    linkColor: String,
    bgColor: String,
    opacity: String = "0.0"
) = "<html>" +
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
        "            } a { color:$linkColor; text-decoration-color: currentcolor; }" +
        "   a:link {" +
        "       color: #B50000;" +
        "       background-color: transparent;" +
        "       text-decoration: none;" +
        "   }" +
        "   table {" +
        "       width: 100%;" +
        "       border-collapse: collapse;" +
        "   }" +
        "   table th, td {" +
        "       border: 1px solid rgba(36, 36, 36, $opacity);" +
        "       border-spacing: 0;" +
        "       border-collapse: separate;" +
        "       margin: 1em 0;" +
        "   }" +
        "   td {" +
        "       padding: 1em;" +
        "   }" +
        "   table tr:nth-child(even) {" +
        "       background-color : $bgColor;" +
        "   }" +
        "   body,table {" +
        "       line-height: %fpx;" +
        "       font-family: ‘%@‘;" +
        "       font-size: %fpx;" +
        "       color:%@;" +
        "   }" +
        "   @media (prefers-color-scheme: dark) {" +
        "       a:link {" +
        "           color: #B50000;" +
        "           background-color: transparent;" +
        "           text-decoration-color: currentcolor;" +
        "       }" +
        "       body,table {" +
        "           background-color: #121212;" +
        "           line-height: %fpx;" +
        "           font-family: ‘%@’;" +
        "           font-size: %fpx;" +
        "           color:%@;" +
        "       }" +
        "       table tr:nth-child(even) {" +
        "           background-color : #121212;" +
        "       }" +
        "   }" +
        "   img{max-width: 100%; height: auto; object-fit: contain;}" +
        "        </style>" +
        "    </head>" +
        "    <body>$content</body>" +
        "    </html>"

/**
 * The prefix of android_res file URLs; webViewWithArticleContent searches for it in the font path
 * and replaces it.
 */
const val BASE_URL = "file:///android_res/"

/**
 * WebViewAssetLoader intercepts only requests on its default domain, so article pages use this
 * https origin as their base URL.
 */
private val ARTICLE_BASE_URL = "https://" + WebViewAssetLoader.DEFAULT_DOMAIN + "/"
