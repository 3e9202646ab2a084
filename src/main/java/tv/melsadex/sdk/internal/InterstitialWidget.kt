/*
 * Hosts a web page for an interstitial ad unit inside a FrameLayout and passes traffic both ways
 * between the page and the app. A URL is built on a single background executor from the widget
 * config, advertising ID and stored preferences, then loaded on the main thread. Events, clicks
 * and settings come back through a JavaScript interface, and scripts and size reports go out
 * through the bridge. Any main-frame navigation outside the bridge host becomes a browser launch
 * or an intent. Every deferred main-thread callback checks the shared volatile destroyed flag, so
 * work queued before destroy() does nothing afterwards.
 */
package tv.melsadex.sdk.internal

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks
import com.fentario.OBSDK.Errors.OBErrorReporting
import org.json.JSONObject
import tv.melsadex.sdk.MelsadexSDK
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Construction starts the page load at once, so the view is live when the constructor returns. The
 * view receives page callbacks through InterstitialJsInterface.InterstitialCallback.
 */
@Instrumented
internal class InterstitialWidget
/**
 * Every collaborator has a default, so tests can replace them. The default error reporter is bound
 * to the config's widget ID and page URL.
 */
constructor(
    context: Context,
    private val config: WidgetConfig,
    private val widgetListener: WidgetEventListener? = null,
    private val navigationListener: NavigationClickListener? = null,
    private val urlBuilder: UrlBuilder = WidgetUrlBuilder(
        deviceInfoCollector = DeviceInfoCollector(context),
        deviceIdentityProvider = DeviceIdentityProvider(context),
        wrapperInfoProvider = WrapperInfoProvider(),
    ),
    private val errorReporter: ErrorReporter = OutbrainErrorReporter(context, config.widgetId, config.pageUrl),
    private val browserLauncher: UrlLauncher = BrowserLauncher,
    private val clickReporter: OrganicClickReporter = DefaultOrganicClickReporter,
    private val webViewConfigurator: WebViewCallback = WebViewConfigurator,
    scriptSender: WidgetBridge? = null,
) : FrameLayout(context),
    InterstitialJsInterface.InterstitialCallback {
        // Public so callers can reach the WebView. It is added as this frame's only child in
        // setupLayout().
        val webView: WebView = WebView(context)

        private val touchHandler: SwipeInterceptor = SwipeInterceptor()
        // All URL building and click reporting run on this one thread, in the order they are
        // submitted. destroy() shuts it down with shutdownNow().
        private val executor: ExecutorService = Executors.newSingleThreadExecutor()

        // Only size reports are posted through this handler, so removeCallbacks in destroy()
        // cancels them and no other posted work.
        private val mainHandler = Handler(Looper.getMainLooper())

        // Without an injected bridge, scripts go through evaluateOnMainThread. Callers on any
        // thread can send them, and they are dropped once the widget is destroyed.
        internal val scriptSender: WidgetBridge = scriptSender ?: WebViewBridge { evaluateOnMainThread(it) }

        // Written on the main thread by destroy() and read from the executor, the JavaScript
        // bridge thread and posted callbacks. It is volatile so each of them sees the change.
        @Volatile
        private var destroyed = false

        // Holds the one repeating size-report runnable. A non-null value stops
        // scheduleSizeReports() from starting a second loop.
        @Volatile
        private var pendingRunnable: Runnable? = null

        interface WidgetEventListener {
            fun onWidgetEvent(
                eventName: String,
                data: JSONObject?,
            )
        }

        interface NavigationClickListener {
            fun onNavigationClick(url: String)
        }

        // Called from the JavaScript interface, which runs off the main thread. A click is routed
        // as navigation only if its URL is non-empty and passes URLUtil.isValidUrl; any other
        // click goes to the listener as an ordinary event.
        override fun onWidgetEvent(
            eventName: String,
            data: JSONObject?,
        ) {
            LogInstrumentation.d(TAG, "onWidgetEvent: $eventName, data: $data")

            // Click events carrying a valid URL are handled as navigation clicks
            if (eventName == EventType.CLICK.value) {
                val clickUrl = data?.optString(JsonKey.URL.value)
                if (!clickUrl.isNullOrEmpty() && URLUtil.isValidUrl(clickUrl)) {
                    postNavigationClick(clickUrl)
                    return
                }
            }

            // The destroyed check runs when the post executes, not when it is queued, so events
            // that arrive just before destroy() never reach the listener.
            Handler(Looper.getMainLooper()).post {
                if (!destroyed) widgetListener?.onWidgetEvent(eventName, data)
            }
        }

        // Shared between the WebViewClient callbacks and the error-retry rule. It is set on the
        // first reported main-frame error and cleared only by a page that finishes without one.
        @Volatile
        private var loadError = false

        // Layout must come before setupWebView() because the WebView is added as a child there.
        // loadContent() runs last so the clients and JavaScript interface are in place before any
        // page loads.
        init {
            setupLayout()
            setupWebView()
            loadContent()
        }

        private fun setupLayout() {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setBackgroundColor(Color.TRANSPARENT)
            isFocusableInTouchMode = false
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false

            webView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            webView.setBackgroundColor(Color.WHITE)
            addView(webView)
        }

        private fun setupWebView() {
            webViewConfigurator.onWebViewDetached(webView)
            webView.settings.setSupportMultipleWindows(true)
            // The page calls back through the global object with this name. destroy() removes the
            // same name, so the two strings must match.
            webView.addJavascriptInterface(InterstitialJsInterface(this), "ReactNativeWebView")
            webView.webViewClient =
                object : WebViewClient() {
                    // Set when the current main-frame load fails; read and written on the main thread.
                    private var mainFrameFailed = false

                    override fun onPageStarted(
                        view: WebView,
                        url: String?,
                        favicon: Bitmap?,
                    ) {
                        super.onPageStarted(view, url, favicon)
                        // Each new page load starts with a clean failure flag, so an error from an
                        // earlier page cannot stop loadError from clearing.
                        mainFrameFailed = false
                    }

                    override fun onPageFinished(
                        view: WebView,
                        url: String?,
                    ) {
                        super.onPageFinished(view, url)
                        // A finished page that had a main-frame error leaves loadError set, which
                        // blocks further reloads until a later load succeeds.
                        if (!mainFrameFailed) loadError = false
                    }

                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError,
                    ) {
                        super.onReceivedError(view, request, error)
                        if (request.isForMainFrame) mainFrameFailed = true

                        // Only main-frame failures count, and none after destroy. While loadError
                        // is set, further main-frame errors are neither reported nor reloaded
                        // until a page finishes without a main-frame error, so one failure
                        // triggers at most one reload.
                        if (!request.isForMainFrame || destroyed || loadError) {
                            return
                        }

                        LogInstrumentation.e(TAG, "Main frame error: ${error.description} for ${request.url}")
                        errorReporter.report("WebView error: ${error.description} for ${request.url}")
                        loadError = true

                        // The reload is posted rather than run inside the error callback. It
                        // builds the URL again on the executor, so it picks up a fresh advertising
                        // ID and preferences.
                        view.post {
                            loadContent()
                        }
                    }

                    override fun onReceivedError(
                        view: WebView,
                        errorCode: Int,
                        description: String?,
                        failingUrl: String?,
                    ) {
                        super.onReceivedError(view, errorCode, description, failingUrl)
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest,
                    ): Boolean {
                        val url = request.url
                        // Subframe navigations such as ad iframes load in place. Only the
                        // top-level document is kept on the bridge page.
                        if (!request.isForMainFrame) {
                            return false
                        }

                        if (isBridgeUrl(url)) {
                            return false
                        }

                        // Returning true cancels the load in this WebView, so any main-frame URL
                        // that is not a bridge page leaves the widget.
                        interceptNavigation(url)
                        return true
                    }
                }

            webView.webChromeClient =
                object : WebChromeClient() {
                    override fun onCreateWindow(
                        view: WebView,
                        isDialog: Boolean,
                        isUserGesture: Boolean,
                        resultMsg: Message,
                    ): Boolean {
                        // Multiple-window support is on, so new-window requests come here. An
                        // off-screen popup WebView is handed back through the transport, and its
                        // first navigation is caught by PopupWebViewClient.
                        val transport = resultMsg.obj as? WebView.WebViewTransport ?: return false
                        val popupView = WebView(view.context)
                        popupView.webViewClient = PopupWebViewClient(popupView)
                        transport.webView = popupView
                        resultMsg.sendToTarget()
                        return true
                    }

                    override fun onCloseWindow(window: WebView) {
                        window.destroy()
                    }

                    // Gives a 50 by 50 RGB_565 placeholder as the video poster.
                    override fun getDefaultVideoPoster(): Bitmap =
                        Bitmap.createBitmap(
                            DEFAULT_VIDEO_POSTER_SIZE,
                            DEFAULT_VIDEO_POSTER_SIZE,
                            Bitmap.Config.RGB_565,
                        )
                }
            webViewConfigurator.onViewAdded(this)
            webViewConfigurator.onWebViewLoaded(webView)
        }

        // Bridge pages are loaded inside the WebView instead of being intercepted
        private fun isBridgeUrl(uri: Uri): Boolean {
            val url = uri.toString()
            return url.contains("widgets.fentario.com/reactNativeBridge") ||
                url.contains("widgets-test.fentario.com/reactNativeBridge")
        }

        private inner class PopupWebViewClient(
            private val popupView: WebView,
        ) : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                // The popup is used only to capture the target URL. It is destroyed right after
                // its first navigation, and the load in it is cancelled.
                interceptNavigation(request.url)
                popupView.destroy()
                return true
            }
        }

        // Reports the measured size to the page every 150 ms until destroyed
        private inner class SizeReportRunnable : Runnable {
            override fun run() {
                if (destroyed) return
                // Runs on the main looper, so measuredWidth and measuredHeight are read on the UI
                // thread. The loop stops only when destroyed is set or the callback is removed.
                scriptSender.loadAd(measuredWidth, measuredHeight, 0, measuredHeight)
                mainHandler.postDelayed(this, 150L)
            }
        }

        private fun loadContent() {
            val applicationContext = context.applicationContext

            // The application context is captured on the calling thread and passed in, because the
            // advertising-ID lookup may block and has to stay off the main thread.
            executor.execute {
                buildAndLoadUrl(applicationContext)
            }
        }

        private fun buildAndLoadUrl(context: Context) {
            var adId: String? = null

            // The cached advertising info is used first, and it is fetched only when nothing is
            // cached. If the info is missing or limit-ad-tracking is on, the config's deviceId is
            // used. A null ID from the provider also falls back through the elvis below.
            val info = AdvertisingIdProvider.cachedInfo() ?: AdvertisingIdProvider.fetchInfo(context)
            if (info != null && !info.isLimitAdTrackingEnabled) {
                adId = info.id
            } else {
                adId = config.deviceId
            }

            // Reads the app's default-named preferences. Missing keys yield the empty-string
            // defaults given here, and those values are passed to the URL builder unchanged.
            val sharedPreferences =
                context.getSharedPreferences(
                    "${context.packageName}_preferences",
                    Context.MODE_PRIVATE,
                )
            val bridgeEndpoint =
                sharedPreferences
                    .getString("OB.BridgeEndpoint", "")
            val customQueryParams = sharedPreferences.getString("OB.CustomQueryParams", "")

            // bridgeParams is read from WidgetContainer, which onBridgeParams() writes. A later
            // load picks up whatever the page last sent. The events set switches to TEST when
            // MelsadexSDK.testMode is on.
            val params = WidgetUrlParams(
                partnerId = config.partnerId,
                url = config.pageUrl,
                referrer = config.sourceUrl,
                widgetId = config.widgetId,
                deviceId = adId ?: config.deviceId,
                placementId = config.placementId,
                sectionId = config.sectionId,
                articleUrl = config.articleUrl,
                adUnitId = config.adUnitId,
                bridgeParams = WidgetContainer.bridgeParams,
                bridgeEndpoint = bridgeEndpoint,
                customQueryParams = customQueryParams,
                events = if (MelsadexSDK.testMode) WidgetUrlParams.WidgetEvents.TEST else WidgetUrlParams.WidgetEvents.ALL,
                urlWidgetPath = "interstitials.html",
            )

            val url: String = urlBuilder.buildUrl(params)

            LogInstrumentation.d(TAG, "Loading URL: $url")

            // The error-reporting singleton may be null, in which case the URL is not recorded.
            OBErrorReporting.getInstance()?.setOdbRequestUrlParamValue(url)

            // The WebView may only be touched on the main thread, so the load is posted there. It
            // is skipped if destroy() ran while the URL was being built.
            Handler(Looper.getMainLooper()).post {
                loadUrlIfActive(url)
            }
        }

        // These four methods only forward to the script bridge and do not touch the WebView or the
        // destroyed flag.
        fun startScripts() {
            scriptSender.onResume()
        }

        fun flushScripts() {
            scriptSender.onPause()
        }

        fun stopScripts() {
            scriptSender.onViewAttached()
        }

        fun resetScripts() {
            scriptSender.onViewDetached()
        }

        fun scheduleSizeReports() {
            // Checked on entry and again just before creating the runnable. A listener added by an
            // earlier call may have started the loop by then.
            if (pendingRunnable != null) return
            // If the view already has a settled layout, reporting starts now. Otherwise it waits
            // for the next layout pass, so the first report carries real measured sizes instead of
            // zeros.
            if (isLaidOut && !isLayoutRequested) {
                if (destroyed) return
                if (pendingRunnable != null) return
                val runnable = SizeReportRunnable()
                pendingRunnable = runnable
                mainHandler.post(runnable)
            } else {
                addOnLayoutChangeListener(
                    object : OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // The listener removes itself so it fires once. Repeated calls made
                            // before layout each add a listener, but only the first one to fire
                            // starts a loop.
                            v.removeOnLayoutChangeListener(this)
                            if (destroyed) return
                            if (pendingRunnable != null) return
                            val runnable = SizeReportRunnable()
                            pendingRunnable = runnable
                            mainHandler.post(runnable)
                        }
                    },
                )
            }
        }

        // Idempotent: only the first call does the teardown. The flag is set first, so callbacks
        // already queued see it and return.
        fun destroy() {
            if (destroyed) return
            destroyed = true

            // Cancels the queued size report. SizeReportRunnable also checks destroyed, in case it
            // is already running.
            pendingRunnable?.let { mainHandler.removeCallbacks(it) }
            pendingRunnable = null

            webView.stopLoading()
            WebViewInstrumentationCallbacks.loadUrlCalled(webView)
            // Loading a blank page before destroy() stops the current page's scripts and media.
            webView.loadUrl("about:blank")
            webView.removeJavascriptInterface("ReactNativeWebView")
            if (webView.parent != null) {
                removeView(webView)
            }
            webView.destroy()
            // shutdownNow() interrupts a running URL build or click report and drops queued ones.
            // A build that still finishes has its load skipped by loadUrlIfActive.
            executor.shutdownNow()
            LogInstrumentation.d(TAG, "Widget destroyed")
        }

        // handleTouch returns a nullable result, and when it returns null the frame's default
        // touch handling decides.
        override fun onTouchEvent(event: MotionEvent): Boolean = touchHandler.handleTouch(event, parent) { super.onTouchEvent(event) }
            ?: super.onTouchEvent(event)

        internal fun sendScriptEvent(
            event: String,
            viewable: Boolean,
            bridgeParams: JSONObject?,
        ) {
            scriptSender.sendReportEvent(event, viewable, bridgeParams)
        }

        private fun reportClick(url: String) {
            clickReporter.reportOrganicClick(url) { message -> reportError(message) }
        }

        private fun reportError(message: String) {
            errorReporter.report(message)
        }

        // An invalid URL is reported even after destroy, because that check comes before the
        // destroyed check.
        override fun onUrl(
            url: String,
            widgetId: String?,
        ) {
            if (!URLUtil.isValidUrl(url)) {
                reportError("click on invalid url - $url")
                return
            }
            if (destroyed) return
            // With both a widget ID and a navigation listener, the click is only reported on the
            // executor and no browser is opened here. Otherwise the browser is launched on the
            // main thread.
            if (widgetId != null && navigationListener != null) {
                executor.execute { reportClick(url) }
            } else {
                Handler(Looper.getMainLooper()).post {
                    launchBrowserIfActive(url)
                }
            }
        }

        override fun onBridgeParams(bridgeParams: String) {
            LogInstrumentation.d(TAG, "Received bridgeParams: $bridgeParams")
            // Stored in shared state, so it applies to the next URL built by any widget that reads
            // WidgetContainer.
            WidgetContainer.bridgeParams = bridgeParams
        }

        override fun onError(errorMessage: String) {
            LogInstrumentation.e(TAG, "JS error: $errorMessage")
            errorReporter.report(errorMessage)
        }

        override fun onSettings(settings: JSONObject) {
            touchHandler.applySettings(settings)
        }

        // Callable from any thread. The listener and the browser launch both run on the main
        // thread.
        fun postNavigationClick(url: String) {
            Handler(Looper.getMainLooper()).post { handleNavigationClick(url) }
        }

        private fun launchBrowserIfActive(url: String) {
            if (!destroyed) launchBrowser(url)
        }

        private fun handleNavigationClick(url: String) {
            if (destroyed) return
            navigationListener?.onNavigationClick(url)
            launchBrowser(url)
        }

        private fun launchBrowser(url: String) {
            browserLauncher.openUrl(context, url)
        }

        // Posting keeps evaluateJavascript on the main thread, whichever thread the bridge uses,
        // and scripts queued before destroy() are dropped.
        private fun evaluateOnMainThread(script: String) {
            Handler(Looper.getMainLooper()).post {
                evaluateJavascriptIfActive(script)
            }
        }

        private fun evaluateJavascriptIfActive(script: String) {
            if (!destroyed) webView.evaluateJavascript(script, null)
        }

        private fun loadUrlIfActive(url: String) {
            if (!destroyed) {
                WebViewInstrumentationCallbacks.loadUrlCalled(webView)
                webView.loadUrl(url)
            }
        }

        interface ErrorReporter {
            fun report(message: String)
        }

        internal companion object {
            private const val TAG = "InterstitialWidget"
            private const val DEFAULT_VIDEO_POSTER_SIZE = 50
        }

        // Routes by scheme. javascript and about URIs are ignored, blob and web URLs go to the
        // browser path, and every other scheme, including a null one, is treated as a deep link.
        private fun interceptNavigation(uri: Uri) {
            LogInstrumentation.i(TAG, "Intercepted navigation: $uri")
            when (uri.scheme) {
                "javascript", "about" -> {
                    LogInstrumentation.d(TAG, "Ignoring internal navigation: $uri")
                }

                "blob", "http", "https" -> {
                    // Only the scheme is changed, from http to https, and the host, path and query
                    // stay the same. blob and https URIs pass through as they are.
                    val url = if (uri.scheme == "http") uri.buildUpon().scheme("https").build().toString() else uri.toString()
                    postNavigationClick(url)
                }

                else -> {
                    interceptDeepLink(uri)
                }
            }
        }

        private fun interceptDeepLink(uri: Uri) {
            LogInstrumentation.i(TAG, "Deep link navigation intercepted: $uri")
            Handler(Looper.getMainLooper()).post {
                openDeepLink(uri)
            }
        }

        // The listener is told about the deep link before launching, so it is notified even if the
        // launch fails.
        private fun openDeepLink(uri: Uri) {
            if (destroyed) return
            navigationListener?.onNavigationClick(uri.toString())
            try {
                val intent =
                    Intent
                        .parseUri(
                            uri.toString(),
                            Intent.URI_INTENT_SCHEME,
                        ).apply {
                            action = Intent.ACTION_VIEW
                            addCategory(Intent.CATEGORY_BROWSABLE)
                            // Drop any explicit target so the intent is resolved as a plain browsable view
                            component = null
                            setPackage(null)
                            selector = null
                            // Assigning flags replaces any flags parsed from the URI. NEW_TASK
                            // lets the intent start even when this view's context is not an
                            // Activity.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                context.startActivity(intent)
            } catch (e: Exception) {
                LogInstrumentation.w(TAG, "Failed to handle deep link: $uri", e)
                errorReporter.report("Deep link navigation failed: $uri - ${e.message}")
            }
        }
    }
