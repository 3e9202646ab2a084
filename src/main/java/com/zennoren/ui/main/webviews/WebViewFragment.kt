/*
 * Shows a web page inside the app in a configured WebView, taking the URL and display flags from
 * navigation arguments. In onViewCreated the fragment sets up the view and starts observing loader
 * visibility. Link clicks pass through the inner WebViewClient, which can add calendar events,
 * start radio playback, load deep links in place or open a custom tab. Back presses go first to a
 * fullscreen video view, then to WebViewHistoryController, then to navigateUp. The activity-scoped
 * view models are shared with other screens of the same activity, and the back callback is enabled
 * only between onResume and onPause.
 */
package com.zennoren.ui.main.webviews

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import args.WebViewFragmentArgs
import app.binding.WebPageBinding
import app.display.FullscreenVideoClient
import app.util.WebViewHistoryController
import app.util.addToCalendar
import app.util.addWebViewParams
import app.util.applyUserAgent
import app.util.decorateUrl
import app.util.destroyWebView
import app.util.handleUrlOverride
import app.util.isCalendarDataUri
import app.util.isCnaDeepLink
import app.util.isWebLinkAllowed
import app.util.openCustomTab
import app.util.setMargins2
import com.zennoren.R
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.ui.main.tab.BaseTabFragment
import com.zennoren.ui.MediaPlaybackViewModel
import com.zennoren.ui.main.tab.watch.WatchFragment
import com.zennoren.util.OverrideURLType
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks

class WebViewFragment : BaseTabFragment<WebPageBinding>() {
    val argsLazy: WebViewFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so loader signals and autoplay decisions are shared with other
     * fragments of the same activity.
     */
    private val webViewModel: WebViewModel by activityViewModels { viewModelFactory }
    private val mediaViewModel: MediaPlaybackViewModel by activityViewModels { viewModelFactory }

    /**
     * Built lazily so requireContext and requireActivity run only once the fragment is attached.
     * The same instance serves the WebView, the back callback and onActivityResult.
     */
    private val chromeClient: FullscreenVideoClient by lazy { buildChromeClient() }
    private val webController: WebViewHistoryController by lazy { createWebController() }
    /**
     * Created disabled and toggled in onResume and onPause, so it intercepts back presses only
     * while this screen is in the foreground.
     */
    val backCallback: OnBackPressedCallback by lazy { createBackCallback() }

    /**
     * A null URL from the history controller becomes an empty string before web view parameters
     * are appended.
     */
    private fun createWebController(): WebViewHistoryController =
        WebViewHistoryController(
            initialUrlProvider = { argsLazy.url },
            appendWebViewParameters = { requireContext().addWebViewParams(it.orEmpty()) }
        )

    private fun buildChromeClient(): FullscreenVideoClient =
        FullscreenVideoClient(requireContext(), requireActivity()).apply {
            setFileChooserCallback(object : FullscreenVideoClient.FileChooserCallback {
                // Request code 0 must match the check in onActivityResult. When no activity can
                // handle the chooser, the user sees a toast and false is reported back to the
                // client.
                override fun handleChooserIntent(intent: Intent): Boolean = try {
                    startActivityForResult(intent, 0)
                    true
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(requireContext(), getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
                    false
                }
            })
        }

    private fun createBackCallback(): OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // A visible fullscreen custom view is closed first and the press ends there, so the
            // page does not also navigate back.
            if (chromeClient.isCustomViewVisible) {
                chromeClient.onHideCustomView(); return
            }
            goBack()
        }
    }

    private fun setupWebView() {
        // When the binding is already gone, setup does nothing.
        with(viewBinding ?: return) {
            topBar.ivBack.setOnClickListener { goBack() }
            topBar.root.isVisible = argsLazy.showToolbar
            webViewProgressBar.isVisible = argsLazy.showLoader
            // An autoplay path lifts the user-gesture requirement and turns off pull-to-refresh.
            // For example, r = true gives mediaPlaybackRequiresUserGesture = false and a disabled
            // swipe layout. shouldOverrideUrlLoading repeats this check for each navigated URL.
            val r = webViewModel.isAutoPlayPath(argsLazy.url)
            webView.settings.mediaPlaybackRequiresUserGesture = !r
            swipeRefreshLayout.isEnabled = !r

            webView.settings.domStorageEnabled = true
            webView.settings.databaseEnabled = true
            webView.applyUserAgent()
            webView.settings.textZoom=100
            webView.webViewClient = WebClient(this)
            webView.webChromeClient = chromeClient
            webView.settings.javaScriptEnabled = true
            // Caching is disabled here, and the client also clears the cache after each finished
            // or failed load.
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.disallowedParentInterceptTouchEvent = true
            webView.loadUrl(requireContext().addWebViewParams(argsLazy.url))

            swipeRefreshLayout.setOnRefreshListener { webView.reload() }
            // The callback is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

            // A bottom margin equal to the bottom bar's size keeps page content from sitting under
            // that bar.
            if (argsLazy.bottomBarSpacing) {
                val bottomBarSize = resources.getDimension(R.dimen.bottom_bar_size).toInt()
                swipeRefreshLayout.setMargins2(0, 0, 0, bottomBarSize)
            }
        }
    }

    fun observeLoader() {
        // Each bundle emitted by the shared view model sets the progress bar from its "showLoader"
        // key. A bundle without that key reads as false and hides the bar.
        webViewModel.bundleLiveData.observe(viewLifecycleOwner) {
            viewBinding?.webViewProgressBar?.isVisible = it.getBoolean("showLoader")
        }
    }

    /**
     * Away from the initial URL, the history controller may consume the press by returning true.
     * Otherwise the trigger action is recorded and the screen navigates up.
     */
    fun goBack() {
        val binding = viewBinding ?: return
        if (!webController.isInitialUrl(binding.webView.url)) {
            if (webController.handleBackNavigation(binding.webView)) return
        }
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
        WatchFragment.setSuppressResumeTracking(false)
        findNavController().navigateUp()
    }

    override fun getRecyclerViews(): List<RecyclerView>? = null

    override fun createViewBinding(view: View): WebPageBinding = WebPageBinding.bind(view)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 0, the file chooser launched by the chrome client, is forwarded to the
        // pending file path callback.
        if (requestCode == 0) {
            chromeClient.filePathCallback?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_in_app_web_view, container, false)

    override fun onDestroyView() {
        // The history controller is reset before the WebView is destroyed and detached from its
        // parent, and both happen before super clears the view.
        WatchFragment.setSuppressResumeTracking(false)
        webController.reset()
        viewBinding?.webView?.let {
            it.destroyWebView()
            (it.parent as ViewGroup).removeView(it)
        }
        super.onDestroyView()
    }

    override fun onPause() {
        backCallback.isEnabled = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        backCallback.isEnabled = true
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView(); observeLoader()
    }

    @Instrumented
    private inner class WebClient(private val binding: WebPageBinding) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            binding.swipeRefreshLayout.isRefreshing = false
            binding.webViewProgressBar.isVisible = false
            super.onPageFinished(view, url)
            view?.clearCache(true)
            // Move the page down by one pixel after it has loaded
            binding.webView.scrollTo(binding.webView.scrollX, binding.webView.scrollY + 1)
            // Runs after every finished page so the history controller can reset its history based
            // on the loaded URL.
            webController.handleHistoryReset(view, url)
        }

        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, e: WebResourceError?
        ) {
            binding.swipeRefreshLayout.isRefreshing = false
            binding.webViewProgressBar.isVisible = false
            super.onReceivedError(view, request, e)
            view?.clearCache(true)
        }

        override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
            // Login is offered only for hosts the context allows. Other hosts fall back to the
            // default WebViewClient handling.
            if (requireContext().isWebLinkAllowed(host)) showLoginDialogIfNeeded(handler)
            else super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }

        /**
         * The checks run in a fixed order: calendar data URIs, then the history controller, then
         * handleUrlOverride. If handleUrlOverride never invokes its callback, the value from super
         * is returned.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            var result = super.shouldOverrideUrlLoading(view, request)
            val url = request?.url?.toString()
            if (url.isNullOrBlank()) return result
            val r = webViewModel.isAutoPlayPath(url)
            binding.webView.settings.mediaPlaybackRequiresUserGesture = !r
            binding.swipeRefreshLayout.isEnabled = !r
            if (isCalendarDataUri(url)) {
                requireContext().addToCalendar(url); return true
            }
            if (webController.shouldOverrideUrlLoading(view, request)) {
                // The history controller asked to intercept, so the view reloads the initial URL
                // instead of the requested one.
                view?.let { webController.loadInitialUrl(it) }; return true
            }

            handleUrlOverride(url, requireContext()) { actionType ->
                result = when (actionType) {
                    // Playback starts from the last tid only when the state is STOPPED, NONE or
                    // unknown. Either way the URL is consumed, so the WebView never loads it.
                    OverrideURLType.LOAD_RADIO -> {
                        // Start the radio only when nothing is playing
                        when (mediaViewModel.playbackStateLive.value?.state) {
                            PlaybackStateCompat.STATE_STOPPED,
                            PlaybackStateCompat.STATE_NONE,
                            null -> {
                                mediaViewModel.getLastTid().let { tid -> mediaViewModel.setComponentIdAndPlay(tid) }
                                mediaViewModel.showLoading()
                                mediaViewModel.restorePendingPlayback()
                            }
                            else -> {}
                        }
                        true
                    }
                    OverrideURLType.LOAD_URL -> {
                        // CNA deep links stay in this WebView with parameters added, and
                        // instrumentation is notified before loadUrl. Any other URL is decorated,
                        // opened in a custom tab, and this screen is closed.
                        if (view?.context?.isCnaDeepLink(url) == true) {
                            val urlToLoad = view.context.addWebViewParams(url)
                            WebViewInstrumentationCallbacks.loadUrlCalled(view)
                            view.loadUrl(urlToLoad)
                        } else {
                            view?.context?.let { it.openCustomTab(it.decorateUrl(url)) }
                            findNavController().navigateUp()
                        }
                        true
                    }
                    // Returning false lets the WebView load the URL itself; every other action
                    // type consumes it.
                    OverrideURLType.EXCEPTION -> false
                    else -> true
                }
            }
            return result
        }
    }

    companion object {
        /**
         * Builds the fragment with an arguments bundle. By default the toolbar and loader are
         * shown and no bottom spacing is added.
         */
        fun newInstance(
            url: String,
            showToolbar: Boolean = true,
            bottomBarSpacing: Boolean = false,
            showLoader: Boolean = true
        ): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putBoolean("showToolbar", showToolbar)
                    putBoolean("bottomBarSpacing", bottomBarSpacing)
                    putBoolean("showLoader", showLoader)
                }
            }
        }
    }
}
