/*
 * Shows a web page inside the app, loading the URL from the fragment's navigation arguments into a
 * WebView with JavaScript and DOM storage on, caching off and a fixed user agent.
 * ContentWebViewClient clears the loading indicators when a page finishes or fails, and hands HTTP
 * auth to the fragment when shouldHandleHttpAuth allows it. It passes each link click through
 * resolveUrlAction and handleUrlAction, which decide whether the WebView loads the link itself.
 * Back presses first close a full-screen custom view, then step back through WebView history, and
 * only then leave the screen. File chooser requests start an activity with request code 0, and its
 * result goes back to the chrome client's pending callback.
 */
package com.zennoren.ui.main.details.article.author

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
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.MediaPlaybackViewModel
import com.zennoren.ui.NavigationViewModel
import com.zennoren.ui.main.tab.watch.WatchFragment
import com.zennoren.util.OverrideURLType
import extensions.buildWebUrl
import extensions.destroyWebView
import extensions.isInternalUrl
import extensions.openExternally
import extensions.resolveUrlAction
import extensions.setMargins
import extensions.shouldHandleHttpAuth
import kotlin.jvm.internal.Ref
import webview.FileChooserChromeClient
import navargs.WebViewFragmentArgs
import databinding.FragmentInAppWebViewBinding

class WebViewFragment : BaseFragment<FragmentInAppWebViewBinding>() {

    companion object {
        /**
         * Builds the fragment with an argument bundle under the keys url, showToolbar and
         * bottomBarSpacing; by default the toolbar is shown and no bottom-bar margin is added.
         */
        fun newInstance(
                url: String,
                showToolbar: Boolean = true,
                bottomBarSpacing: Boolean = false
        ) =
            WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putBoolean("showToolbar", showToolbar)
                    putBoolean("bottomBarSpacing", bottomBarSpacing)
                }
            }
    }

    private val args: WebViewFragmentArgs by navArgs()

    /**
     * Created on first use, normally when onViewCreated assigns it to the WebView; it calls
     * requireContext and requireActivity, so it must not be touched before the fragment is
     * attached.
     */
    internal val chromeClient by lazy { createChromeClient() }

    /**
     * The callback starts disabled and is only switched on in onResume.
     */
    private val backPressedCallback by lazy { BackPressedCallback() }

    private val mediaViewModel: MediaPlaybackViewModel by activityViewModels { viewModelFactory }

    override fun getScrollableViews(): List<RecyclerView>? {
        return null
    }

    /**
     * The listener starts the chooser with request code 0, which onActivityResult matches. If no
     * activity can handle the intent, it shows a toast and returns false, so no chooser result
     * will follow.
     */
    private fun createChromeClient(): FileChooserChromeClient {
        return FileChooserChromeClient(requireContext(), requireActivity()).apply {
            fileChooserListener = object :
                FileChooserChromeClient.FileChooserListener {
                override fun onOpenFileChooser(intent: Intent): Boolean {
                    return try {
                        startActivityForResult(intent, 0)
                        true
                    } catch (notFound: ActivityNotFoundException) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.general_error_message),
                            Toast.LENGTH_SHORT
                        ).show()
                        false
                    }
                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 0) {
            // parseResult turns the result code and intent into the selected URIs, or null when
            // nothing was chosen; either value is passed on so the pending callback always gets an
            // answer.
            val uris = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            chromeClient.getPendingFileCallback()?.onReceiveValue(uris)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_in_app_web_view, container, false)
    }

    /**
     * The flag is cleared first. The WebView is then destroyed and detached from its parent before
     * the base class releases the view.
     */
    override fun onDestroyView() {
        WatchFragment.shouldReloadNextVideo = false
        binding?.let { binding ->
            binding.webView?.let { webView ->
                webView.destroyWebView()
                (webView.parent as ViewGroup).removeView(webView)
            }
        }
        super.onDestroyView()
    }

    /**
     * Disabled while paused, so back presses reach other handlers and not a WebView that is off
     * screen.
     */
    override fun onPause() {
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    /**
     * Used by both the toolbar arrow and the back callback. Only when there is no WebView history
     * left does it record BACK_ARROW as the trigger and navigate away.
     */
    fun handleBack() {
        binding?.let { binding ->
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                navigationViewModel.updateTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
                WatchFragment.shouldReloadNextVideo = false
                navigateBack()
            }
        }
    }

    /**
     * ContentWebViewClient is a nested class, not an inner one, so it reaches
     * handleHttpAuthRequest through this method on the fragment it holds.
     */
    internal fun proceedHttpAuth(handler: HttpAuthHandler) {
        handleHttpAuthRequest(handler)
    }

    class ContentWebViewClient(
        private val binding: FragmentInAppWebViewBinding,
        private val fragment: WebViewFragment,
    ) : WebViewClient() {

        override fun onPageFinished(webView: WebView?, url: String?) {
            binding.swipeRefreshLayout.isRefreshing = false
            binding.progressBar.visibility = View.GONE
            super.onPageFinished(webView, url)
            // Clearing the cache after every page, along with LOAD_NO_CACHE, keeps pages from
            // being served from disk.
            webView?.clearCache(true)
            binding.webView.run { scrollTo(scrollX, scrollY + 1) }
        }

        override fun onReceivedError(
            webView: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            binding.swipeRefreshLayout.isRefreshing = false
            binding.progressBar.visibility = View.GONE
            super.onReceivedError(webView, request, error)
            webView?.clearCache(true)
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            if (fragment.requireContext().shouldHandleHttpAuth(host)) {
                fragment.proceedHttpAuth(handler!!)
            } else {
                // The base WebViewClient implementation cancels the auth request, so hosts not
                // approved by shouldHandleHttpAuth get no credentials.
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A BooleanRef lets the callback lambda set the return value; it starts at the base
            // class default of false. If resolveUrlAction never calls back, that default is
            // returned.
            val result = Ref.BooleanRef()
            result.element = super.shouldOverrideUrlLoading(view, request)
            // A null request gives the string "null" here, not a null URL.
            val url = request?.url.toString()
            resolveUrlAction(url, fragment.requireContext()) { type ->
                handleUrlAction(result, fragment, view, url, type)
            }
            return result.element
        }

        companion object {

            private fun handleUrlAction(
                scope: Ref.BooleanRef,
                fragment: WebViewFragment,
                view: WebView?,
                url: String,
                actionType: OverrideURLType
            ) {
                // Setting true tells the WebView not to load the URL itself; false lets it
                // navigate.
                when (actionType) {
                    // Media is loaded and then paused and stopped only when nothing is playing
                    // (state STOPPED, NONE or unknown). For example, in STATE_PLAYING nothing
                    // changes, yet the click is still consumed.
                    OverrideURLType.LOAD_RADIO -> {
                        val playbackState =
                            fragment.mediaViewModel.playbackState.value as PlaybackStateCompat?
                        val state = playbackState?.state
                        if (state == PlaybackStateCompat.STATE_STOPPED ||
                            state == PlaybackStateCompat.STATE_NONE || state == null
                        ) {
                            (fragment.mediaViewModel.currentUrl())?.let {
                                fragment.mediaViewModel.loadMedia(it)
                            }
                            fragment.mediaViewModel.pause()
                            fragment.mediaViewModel.stop()
                        }
                        scope.element = true
                    }
                    // Internal URLs load in this same WebView after buildWebUrl; all other URLs
                    // open outside the app. The click is consumed even when the view or its
                    // context is null.
                    OverrideURLType.LOAD_URL -> {
                        view?.context?.let {
                            if (it.isInternalUrl(url)) {
                                view.loadUrl(it.buildWebUrl(url))
                            } else {
                                it.openExternally(it.buildWebUrl(url))
                            }
                        }
                        scope.element = true
                    }
                    OverrideURLType.EXCEPTION -> {
                        // This is the only case where the WebView loads the clicked URL itself.
                        scope.element = false
                    }
                    else -> {
                        // Any other action type is consumed without loading anything.
                        scope.element = true
                    }
                }
            }

        }

    }

    /**
     * This is an inner class so it can use the fragment's chromeClient and handleBack.
     */
    inner class BackPressedCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // An open full-screen custom view takes priority, so back closes it before any
            // navigation happens.
            if (chromeClient.isCustomViewShown) {
                chromeClient.onHideCustomView()
            } else {
                handleBack()
            }
        }
    }

    override fun bindView(view: View): FragmentInAppWebViewBinding {
        return FragmentInAppWebViewBinding.bind(view)
    }

    /**
     * The clients and all settings are applied before the first loadUrl, so callbacks for the
     * first page reach ContentWebViewClient.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.toolbar.backButton.setOnClickListener(::onToolbarBackClick)
            binding.toolbar.toolbar.visibility =
                if (args.showToolbar) View.VISIBLE else View.GONE
            binding.progressBar.visibility = View.VISIBLE
            binding.webView.settings.domStorageEnabled = true
            binding.webView.settings.databaseEnabled = true
            binding.webView.settings.userAgentString = "CNA-mobileapp-Android/4.4.1-233"
            binding.webView.settings.textZoom = 100
            binding.webView.webViewClient = ContentWebViewClient(binding, this)
            binding.webView.webChromeClient = chromeClient
            binding.webView.settings.javaScriptEnabled = true
            // With no cache, every load and pull-to-refresh fetches from the network.
            binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

            binding.webView.setDisallowedParentInterceptTouchEvent(true)
            // The argument URL goes through buildWebUrl, the same step used for internal links in
            // handleUrlAction.
            binding.webView.loadUrl(requireContext().buildWebUrl(args.url))

            binding.swipeRefreshLayout.setOnRefreshListener {
                reloadWebView(binding)
            }
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressedCallback
            )

            if (args.bottomBarSpacing) {
                // Adds a bottom margin equal to the bottom bar's size so the bar does not cover
                // the page.
                val spacing = resources.getDimension(R.dimen.bottom_bar_size).toInt()
                binding.swipeRefreshLayout.setMargins(0, 0, 0, spacing)
            }
        }
    }

    private fun reloadWebView(binding: FragmentInAppWebViewBinding) {
        // The refresh spinner this starts is turned off in onPageFinished or onReceivedError.
        binding.webView.reload()
    }

    /**
     * The clicked view is not used; the toolbar arrow behaves exactly like a back press.
     */
    private fun onToolbarBackClick(button: View) {
        handleBack()
    }

}
