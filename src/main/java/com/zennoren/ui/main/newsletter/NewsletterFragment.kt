/*
 * Shows the page from the navigation argument url in a WebView with JavaScript and DOM storage on
 * and caching off. Some links are routed to other apps or to live audio playback instead of being
 * loaded. A back press first closes a fullscreen custom view, then steps back through web history,
 * and only then leaves the screen. The chrome client is created lazily and shared by the WebView,
 * the back handler and onActivityResult, which hands file chooser results for request code 0 to
 * its filePathCallback. Destroying the view unpauses WatchFragment and tears down the WebView.
 */
package com.zennoren.ui.main.newsletter

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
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
import args.NewsletterFragmentArgs
import app.binding.WebContentBinding
import com.zennoren.R
import com.zennoren.ui.main.tab.BaseTabFragment
import androidx.navigation.fragment.findNavController
import com.zennoren.ui.MediaPlaybackViewModel
import com.zennoren.ui.main.tab.watch.WatchFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import app.display.FullscreenVideoClient
import app.util.applyUserAgent
import app.util.decorateUrl
import app.util.destroyWebView
import app.util.isWebLinkAllowed
import app.util.reportException
import app.util.setMargins2

@Instrumented
class NewsletterFragment : BaseTabFragment<WebContentBinding>() {

    private val args: NewsletterFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so playback state is shared with the activity's other screens.
     */
    private val mediaViewModel: MediaPlaybackViewModel by activityViewModels { viewModelFactory }
    /**
     * Lazy because construction calls requireContext and requireActivity, which need an attached
     * fragment. Its first use is in setupWebView.
     */
    private val chromeClient by lazy { createChromeClient() }

    override fun getRecyclerViews(): List<RecyclerView>? = null
    /**
     * Registered in setupWebView against viewLifecycleOwner, so it is removed when the view is
     * destroyed.
     */
    private val backPressCallback by lazy { BackPressCallback(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

    // Closes a fullscreen custom view first, otherwise navigates back
    private class BackPressCallback(private val fragment: NewsletterFragment) : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            if (fragment.chromeClient.isCustomViewVisible) {
                fragment.chromeClient.onHideCustomView()
            } else {
                fragment.handleBack()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        bindToolbar()
        viewBinding?.run {
            with(wvContent.settings) {
                domStorageEnabled = true
                databaseEnabled = true
                wvContent.applyUserAgent()
                // Text zoom is fixed at 100 percent, whatever the system font scaling default is.
                textZoom = 100
                wvContent.webViewClient = object : WebViewClient() {

                    // Together with LOAD_NO_CACHE below, clearing the cache after every finished
                    // page or error keeps no page data between loads.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        view?.clearCache(true)
                    }

                    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                        super.onReceivedError(view, request, error)
                        view?.clearCache(true)
                    }

                    override fun onReceivedHttpAuthRequest(
                        view: WebView?,
                        handler: HttpAuthHandler?,
                        host: String?,
                        realm: String?,
                    ) {
                        // Credentials are only asked for hosts that isWebLinkAllowed accepts. For
                        // any other host the default WebViewClient behaviour cancels the request.
                        if (requireContext().isWebLinkAllowed(host)) {
                            showLoginDialogIfNeeded(handler)
                        } else {
                            super.onReceivedHttpAuthRequest(view, handler, host, realm)
                        }
                    }

                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        // A null request yields the string "null", which matches no case and is
                        // loaded normally. Cases are tested in order. Returning true stops the
                        // WebView from navigating, and false lets it load the URL itself.
                        val url = request?.url.toString()
                        when {
                            url.startsWith("whatsapp://") -> {
                                try {
                                    // Launches a plain-text send intent restricted to that
                                    // package. If that package is not installed, the exception is
                                    // reported and the URL is still consumed.
                                    val sharingIntent = Intent()
                                    sharingIntent.action = Intent.ACTION_SEND
                                    sharingIntent.type = "text/plain"
                                    sharingIntent.setPackage("com.whatsapp")
                                    startActivity(sharingIntent)
                                } catch (e: ActivityNotFoundException) {
                                    e.reportException()
                                }
                                return true
                            }
                            // Always consumed, so the WebView never navigates here. Playback
                            // starts only when nothing is playing.
                            url.contains("liveradio/cna938") -> {
                                // Start the live stream only when nothing is playing
                                when (mediaViewModel.playbackStateLive.value?.state) {
                                    // A null state counts as idle, so before any state is posted
                                    // the id from getLastTid is played.
                                    null, PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_NONE ->
                                        mediaViewModel.getLastTid().let { tid ->
                                            mediaViewModel.setComponentIdAndPlay(tid)
                                        }
                                }
                                return true
                            }
                            // Matched as a substring anywhere in the URL, not only as the scheme.
                            // The URL goes to ACTION_VIEW, and a missing handler app is only
                            // reported.
                            url.contains("mailto") -> {
                                try {
                                    requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                } catch (e: ActivityNotFoundException) {
                                    e.reportException()
                                }
                                return true
                            }
                            else -> return false
                        }
                    }
                }
            }
            wvContent.webChromeClient = chromeClient
            wvContent.settings.javaScriptEnabled = true
            wvContent.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Loaded only after the clients and settings are set, so the first navigation already
            // passes through the overrides above.
            wvContent.loadUrl(requireContext().decorateUrl(args.url))
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
            if (!args.hasInsets) {
                wvContent.setMargins2(0, 0, 0, 0)
            }
        }
    }

    /**
     * The chooser is started with request code 0, which onActivityResult matches. If no activity
     * can handle it, a generic error toast is shown and false is returned to the client.
     */
    private fun createChromeClient() = FullscreenVideoClient(requireContext(), requireActivity()).apply {
        setFileChooserCallback(object : FullscreenVideoClient.FileChooserCallback {

            override fun handleChooserIntent(intent: Intent): Boolean {
                return try {
                    startActivityForResult(intent, 0)
                    true
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.general_error_message),
                        Toast.LENGTH_SHORT
                    ).show()
                    false
                }
            }
        })
    }

    override fun createViewBinding(view: View): WebContentBinding = WebContentBinding.bind(view)

    /**
     * Web history takes priority, so each back press goes one page back while the WebView can.
     * Only at the first page does it unpause WatchFragment and navigate up.
     */
    fun handleBack() {
        viewBinding?.run {
            when {
                wvContent.canGoBack() -> {
                    wvContent.goBack()
                }
                else -> {
                    WatchFragment.setPaused(false)
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun bindToolbar() {
        viewBinding?.run {
            // The top bar is nullable, so no toolbar is wired when the layout lacks it. The
            // notification icon gets a listener but is hidden.
            sectionTopBar?.apply {
                ivSetting.setOnClickListener(::onHomeClick)
                ivSearch.setOnClickListener(::onMenuClick)
                ivNotification.setOnClickListener(::onSettingsClick)
                ivBack.setOnClickListener(::onBackButtonClick)
                ivBack.visibility = View.VISIBLE
                ivNotification.visibility = View.GONE
            }
        }
    }

    private fun onHomeClick(view: View) = openSettings2()

    private fun onMenuClick(view: View) = openSearch2()

    private fun onSettingsClick(view: View) = openMessageCenter()

    /**
     * Pops back to mainFragment and keeps it on the stack, instead of going back one step as
     * handleBack does.
     */
    private fun onBackButtonClick(view: View) = findNavController().popBackStack(R.id.mainFragment, false)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 0) {
            // parseResult turns the picker result into an array of URIs or null, and any pending
            // filePathCallback receives it.
            val result = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            chromeClient.filePathCallback?.onReceiveValue(result)
        }
    }

    /**
     * Unpauses WatchFragment, then destroys the WebView and detaches it from its parent before the
     * base class tears down the view.
     */
    override fun onDestroyView() {
        WatchFragment.setPaused(false)
        viewBinding?.wvContent?.run {
            destroyWebView()
            (parent as ViewGroup).removeView(this)
        }
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_newsletter, container, false)
    }

    companion object
}
