/*
 * Hosts a popup video player that plays one VideoMedia from the launching intent, either through
 * the Brightcove view (offline catalog, online catalog or a direct URL) or as an embedded page in
 * a WebView. onCreate reads the media, sizes the popup box for portrait and, for Brightcove media,
 * builds the controls and the optional IMA ads before super.onCreate. loadMedia then resolves the
 * video and attaches handlers to the player's event emitter. Fullscreen toggles, configuration
 * changes and emitter events share layout state through isPopupMode, isFullScreen, isLandscape and
 * the saved originalLayoutParams. exitPlayer sends end-of-session analytics on an IO scope, tears
 * down the web view, listeners, ads and players, and finishes the activity.
 */
package com.zennoren.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.OfflineCallback
import com.brightcove.player.edge.OfflineCatalog
import com.brightcove.player.edge.OfflineStoreManager
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcovePlayer
import com.zennoren.R
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.domain.VideoEndEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.VideoMedia
import com.zennoren.content.model.analytics.SeekCompletedEvent
import com.zennoren.content.model.analytics.SeekStartEvent
import com.zennoren.content.model.analytics.SessionEndEvent
import com.zennoren.di.PlayVideoActivityEntryPoint
import com.zennoren.util.StatusBarState
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import dagger.hilt.android.EntryPointAccessors
import app.binding.PlayVideoBinding
import app.binding.PlayerControlBarBinding
import app.display.getNavigationBarHeight
import app.display.getStatusBarHeight
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import chapters.VolumeObserver
import app.util.FullScreenChromeClient
import app.util.FullscreenListener
import app.util.applyContentAdUnits
import app.util.encodeAnalyticsParams
import app.util.buildVastUrl
import app.util.canShowGoogleAdsVideo
import app.util.createCatalogFromView
import app.util.createChromeClient
import app.util.extractIframeOrScriptUrl
import app.util.formatFloat
import app.util.getAppSource
import app.util.getDeliveryType
import app.util.isApi33OrLater
import app.util.isOutsideAirTime
import app.util.isPortrait
import app.util.isMuted
import app.util.loadLightHtml
import app.util.reportException
import app.util.reportMessage
import app.util.muteAudio
import app.util.originForSection
import app.util.resolveOrientation
import app.util.setFullscreen
import app.util.setMaxVolume
import app.util.setStatusBarStyle
import app.util.setupIma
import app.video.ErrorNoRefreshView
import app.util.hasVideoSource
import app.ui.PlayerEventsListener
import app.ui.loadPlayer
import app.ui.pauseVideo2
import app.ui.playVideo2

/**
 * Acts as its own FullscreenListener and PlayerEventsListener, so the WebView chrome client and
 * the embedded player call back into onEnterFullscreen, onExitFullscreen and onVideoStateChanged.
 * It is also the ViewModelStoreOwner passed in createExtras.
 */
@SuppressLint("SourceLockedOrientationActivity")
class PlayVideoActivity : BrightcovePlayer(), FullscreenListener, PlayerEventsListener, ViewModelStoreOwner {
    /**
     * Holds the intent contract; the extra keys are private, so callers build the intent only
     * through createIntent.
     */
    companion object {
        private const val EXTRA_VIDEO_DATA = "VIDEO_DATA"
        private const val EXTRA_PAGE_NAME = "PAGE_NAME"

        /**
         * onCreate reads VideoMedia back with getParcelableExtra under EXTRA_VIDEO_DATA, so the
         * media object must round-trip as a Parcelable. The page name is read into pageName.
         */
        fun createIntent(
            context: Context,
            videoData: VideoMedia,
            pageName: String,
        ): Intent =
            Intent(context, PlayVideoActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_DATA, videoData)
                putExtra(EXTRA_PAGE_NAME, pageName)
            }
    }

    /**
     * Both fields are assigned from the Hilt entry point at the very start of onCreate. Any read
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsManager: AnalyticsManager
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: PlayVideoBinding
    /**
     * Stays null when the intent has no video extra. In that case every media?.let block is
     * skipped, and loadMedia only wires the close button.
     */
    private var media: VideoMedia? = null
    private var pageName: String? = null
    private lateinit var eventEmitter: EventEmitter
    /**
     * Bound only in setupControls, which runs only for Brightcove media. enterFullScreenMode,
     * exitFullScreenMode, toggleMute and updateMuteIcon all read it, so they require that setup to
     * have happened first.
     */
    private lateinit var controlBinding: PlayerControlBarBinding
    /**
     * setupControls forces it true when forceDisableMute is set, toggleMute flips it, and
     * updateMuteIcon overwrites it with the system state each time the settings observer fires.
     */
    private var isMuted = false
    /**
     * Selects the fullscreen or collapse icon when setupControls rebinds the control bar.
     * enterFullScreenMode, exitFullScreenMode and the landscape branch of toggleFullscreen change
     * it.
     */
    private var isFullScreen = false
    /**
     * True from an ad request or adStarted until the ad fails, completes or its break completes.
     * While it is true, onPlay cancels play events.
     */
    private var isAdLoading = false
    /**
     * Holds the WebView's fullscreen view while it is attached to the window decor.
     * onExitFullscreen removes it and clears it.
     */
    private var customView: View? = null
    /**
     * Created only for EmbedMedia in onCreate. onActivityResult and loadEmbedVideo use it.
     */
    private lateinit var webChromeClient: FullScreenChromeClient
    /**
     * Holds the popup-sized params that onExitFullscreen restores for Brightcove media. onCreate
     * and portrait configuration changes refresh it.
     */
    private var originalLayoutParams: ViewGroup.LayoutParams? = null
    /**
     * Updated only for EmbedMedia on landscape or portrait configuration changes. loadEmbedVideo
     * reads it to show or hide the WebView's custom view.
     */
    private var isLandscape = false
    /**
     * onEnterFullscreen sets it true and onExitFullscreen sets it false. Each method returns early
     * when the flag already matches, so a repeated call does nothing.
     */
    private var isPopupMode = false
    private var volumeObserver: VolumeObserver? = null
    /**
     * Non-null only after setupImaAds ran with Google ads allowed. onAdsRequestForVideo answers ad
     * requests only in that case, and exitPlayer releases its ads manager and ad player.
     */
    private var imaPlugin: com.brightcove.ima.GoogleIMAComponent? = null
    /**
     * Set when an ad request is built, or directly when IMA ads cannot be shown.
     */
    private var isAdRequested = false
    /**
     * Mirrors the last state string from the embedded player; onEnterFullscreen and
     * onExitFullscreen use it to resume or pause after the view moves.
     */
    private var isPlaying = false
    private var wasPlaying = false
    private var isCloseClicked = false
    /**
     * Cleared by the first play event that is not blocked by a running ad.
     */
    private var isFirstPlay = true

    /**
     * The SupervisorJob keeps one failed analytics launch from cancelling the others. The scope is
     * created on first use by exitPlayer, triggerAnalytics or an emitter handler.
     */
    private val ioScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    }

    /**
     * Runs the load-error timer on the main thread; onDestroy cancels it, which drops any pending
     * timeout.
     */
    private val mainScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    /**
     * Created on first access and then cached by ViewModelLazy. The factory lambda reads
     * viewModelFactory, so that first access must come after onCreate assigns it. Creation extras
     * come from createExtras.
     */
    private val viewModel: MixPanelViewModel by ViewModelLazy(
        MixPanelViewModel::class,
        { ViewModelStore() },
        { viewModelFactory },
        { createExtras(this) },
    )

    // A fresh store is handed out on every call
    override val viewModelStore: ViewModelStore
        get() = ViewModelStore()

    /**
     * Set in handlePlayerEventsByEventEmitter. exitPlayer and triggerAnalytics do nothing while it
     * is null, which is always the case for embedded media.
     */
    private var brightCoveMedia: VideoMedia.BrightCoveMedia? = null
    /**
     * Starts true. exitPlayer sends end-of-session events only while it is false, and sets it back
     * to true after sending.
     */
    private var isSessionEnded = true
    /**
     * Set by a WebView load error and cleared by onPageStarted or by the timeout that shows the
     * error.
     */
    private var hasLoadError = false

    /**
     * Watches every Settings.System entry, descendants included, and delivers changes on the main
     * looper. This lets hardware volume changes update the mute icon. setupControls unregisters
     * first, so repeated setup keeps only one observer.
     */
    private fun registerVolumeObserver() {
        volumeObserver = VolumeObserver(this, Handler(Looper.getMainLooper())) {
            updateMuteIcon(it)
        }
        contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            volumeObserver!!
        )
    }

    /**
     * Rereads the system mute state through isMuted() instead of keeping the field's old value. A
     * system volume change therefore overrides the last toggleMute choice in both the flag and the
     * icon.
     */
    private fun updateMuteIcon(level: Int) {
        isMuted = isMuted()
        if (isMuted) {
            controlBinding.ivMute.setImageResource(R.drawable.ic_brightcove_mute)
        } else {
            controlBinding.ivMute.setImageResource(R.drawable.ic_brightcove_unmute)
        }
    }

    /**
     * Does nothing when no observer is registered, so onDestroy and setupControls can call it at
     * any time.
     */
    private fun unregisterVolumeObserver() {
        volumeObserver?.let {
            contentResolver.unregisterContentObserver(it)
        }
        volumeObserver = null
    }

    /**
     * Expands the player to fill the screen. It is reached from the WebView chrome client for
     * embedded media and from toggleFullscreen for Brightcove media in portrait. For Brightcove
     * media, the frame is resized in place; for embedded media, the page's fullscreen view is
     * attached to the decor.
     */
    override fun onEnterFullscreen(fullscreenView: View) {
        if (isPopupMode) return
        media?.let { media ->
            when (media) {
                is VideoMedia.BrightCoveMedia -> {
                    // The current params are saved so onExitFullscreen can restore the popup
                    // size.
                    originalLayoutParams = binding.flFullScreenVideo.layoutParams
                    // Replaces the popup box with a full-size, centered frame on a black
                    // background.
                    binding.flFullScreenVideo.setBackgroundColor(resources.getColor(R.color.black))
                    binding.flFullScreenVideo.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    // Top and bottom padding equal the bar heights, so the video is not drawn
                    // under the status or navigation bar.
                    binding.flFullScreenVideo.setPadding(
                        0,
                        getStatusBarHeight(this),
                        0,
                        getNavigationBarHeight(this)
                    )
                    binding.flFullScreenVideo.requestLayout()
                    binding.flFullScreenVideo.invalidate()
                    // Besides flipping the close button and icon, this emits enterFullScreen. Once
                    // addVideoAndListeners has run, that event reaches onEnterFullScreenEvent,
                    // which hides the system bars.
                    enterFullScreenMode()
                }

                is VideoMedia.EmbedMedia -> {
                    // The view is only stored here; it is attached later inside
                    // enterEmbeddedFullscreen.
                    customView = fullscreenView
                    fullscreenView?.setBackgroundColor(resources.getColor(R.color.black))
                    // Posting defers the decor change to a later main-thread pass instead of
                    // running it inside this callback.
                    window.decorView.post {
                        enterEmbeddedFullscreen()
                    }
                    // Reapplies the last state reported through onVideoStateChanged, so the embed
                    // keeps playing or stays paused across the switch.
                    if (isPlaying) {
                        binding.contentView.playVideo2()
                    } else {
                        binding.contentView.pauseVideo2()
                    }
                }
            }
            // Set only when media is non-null; with no media the flag stays unchanged.
            isPopupMode = true
        }
    }

    /**
     * Returns the player to the popup box. For Brightcove media it rebuilds the frame's params;
     * for embedded media it detaches the fullscreen view and restores the container.
     */
    override fun onExitFullscreen() {
        if (!isPopupMode) return
        val screenWidth = resources.displayMetrics.widthPixels
        val minWidthForLeftPadding =
            resources.getDimensionPixelSize(R.dimen.popup_video_player_width)
        // A screen counts as narrow when it is no wider than the popup width. For example, a 720
        // px screen with an 800 px popup width is narrow, so the player spans the full width.
        val isNarrowScreen = screenWidth <= minWidthForLeftPadding
        media?.let { video ->
            when (video) {
                is VideoMedia.BrightCoveMedia -> {
                    binding.flFullScreenVideo.setBackgroundColor(resources.getColor(R.color.black))
                    // In landscape or on wide screens the saved width is restored, falling back to
                    // MATCH_PARENT if none was saved. In portrait on a narrow screen the width is
                    // always MATCH_PARENT. The height falls back to WRAP_CONTENT.
                    val targetWidth =
                        if (!this.isPortrait || !isNarrowScreen) {
                            originalLayoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
                        } else {
                            ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    val params = FrameLayout.LayoutParams(
                        targetWidth,
                        originalLayoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    // Removes the bar padding added by onEnterFullscreen.
                    binding.flFullScreenVideo.setPadding(0, 0, 0, 0)
                    binding.flFullScreenVideo.layoutParams = params
                    binding.flFullScreenVideo.requestLayout()
                    binding.flFullScreenVideo.invalidate()
                    exitFullScreenMode()
                }

                is VideoMedia.EmbedMedia -> {
                    // Cast to FrameLayout because the fullscreen view was added directly to the
                    // decor in enterEmbeddedFullscreen.
                    val decor = window.decorView as FrameLayout
                    decor.removeView(customView)
                    customView = null
                    // In portrait the container gets the popup box back: full width on narrow
                    // screens, otherwise the popup width, always at the popup height.
                    if (this.isPortrait) {
                        val portraitHeight =
                            resources.getDimensionPixelSize(R.dimen.popup_video_player_height)
                        val params = FrameLayout.LayoutParams(
                            if (isNarrowScreen) FrameLayout.LayoutParams.MATCH_PARENT else minWidthForLeftPadding,
                            portraitHeight
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                        binding.playVideoContainer.layoutParams = params
                    } else {
                        // Outside portrait, the activity is switched back to portrait instead of
                        // being resized.
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    showSystemBars()
                    if (isPlaying) {
                        binding.contentView.playVideo2()
                    } else {
                        binding.contentView.pauseVideo2()
                    }
                }
            }
            isPopupMode = false
        }
    }

    /**
     * Any state string other than "PLAYING" counts as not playing.
     */
    override fun onVideoStateChanged(state: String) {
        isPlaying = state == "PLAYING"
    }

    /**
     * The error is shown only if hasLoadError is still set after 5000 ms. An onPageStarted inside
     * that window clears the flag and cancels the message. Each load error starts its own timer,
     * but the first timer to fire clears the flag, so the others stay silent.
     */
    private fun waitForTimeOutAndErrorOut() {
        // Each call starts its own timer. Because the flag is read when the timer fires, a page
        // start inside the window suppresses the toast.
        mainScope.launch {
            delay(5000)
            if (hasLoadError) {
                showUnknownError()
                hasLoadError = false
            }
        }
    }

    /**
     * Used both by the catalog exception path and by the WebView load timeout; it hides the
     * spinner so the toast is not shown over a loading state.
     */
    fun showUnknownError() {
        binding.bcProgressBar.visibility = View.GONE
        Toast.makeText(this, getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This local copy shadows the extension property for the rest of the method.
        val isPortrait = this.isPortrait
        if (isPortrait) {
            // While expanded, the layout is left untouched so the fullscreen size is not
            // overwritten. Only popup mode gets its box recomputed.
            if (!isPopupMode) {
                val metrics = resources.displayMetrics
                val screenWidth = metrics.widthPixels
                val minWidthForLeftPadding =
                    resources.getDimensionPixelSize(R.dimen.popup_video_player_width)
                val portraitHeight =
                    resources.getDimensionPixelSize(R.dimen.popup_video_player_height)

                media?.let { video ->
                    val targetWidth =
                        if (screenWidth <= minWidthForLeftPadding) FrameLayout.LayoutParams.MATCH_PARENT
                        else minWidthForLeftPadding
                    val params = FrameLayout.LayoutParams(targetWidth, portraitHeight).apply {
                        gravity = Gravity.CENTER
                    }

                    if (video is VideoMedia.BrightCoveMedia) {
                        // Saving the new params here means a later onExitFullscreen restores the
                        // size that fits the new orientation.
                        originalLayoutParams = params
                        binding.flFullScreenVideo.layoutParams = params
                    } else if (video is VideoMedia.EmbedMedia) {
                        binding.playVideoContainer.layoutParams = params
                    }
                }
            }
        } else {
            // Reached only when isPortrait is false. Brightcove media goes through the fullscreen
            // mode methods, while embedded media only records the orientation for loadEmbedVideo.
            media?.let { video ->
                val orientation = newConfig.orientation
                when (orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        when (video) {
                            is VideoMedia.BrightCoveMedia -> {
                                enterFullScreenMode()
                            }

                            is VideoMedia.EmbedMedia -> {
                                isLandscape = true
                            }
                        }
                    }

                    // Handles a configuration whose reported orientation is portrait even though
                    // isPortrait was false.
                    Configuration.ORIENTATION_PORTRAIT -> {
                        when (video) {
                            is VideoMedia.BrightCoveMedia -> {
                                exitFullScreenMode()
                            }

                            is VideoMedia.EmbedMedia -> {
                                isLandscape = false
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters: dependencies, orientation and media come first; then the binding and
     * brightcoveVideoView are set, and layout, controls and ads are configured. Only after that
     * does super.onCreate run. eventEmitter is read afterwards, and loadMedia starts loading last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val entryPoint = EntryPointAccessors.fromApplication(
            applicationContext,
            PlayVideoActivityEntryPoint::class.java
        )
        analyticsManager = entryPoint.analyticsManager()
        viewModelFactory = entryPoint.viewModelFactory()
        // The orientation is requested before any layout work, so the isPortrait checks below see
        // the resolved orientation.
        requestedOrientation = resolveOrientation()

        // On API 33 and later, the typed getParcelableExtra overload is used; older versions fall
        // back to the deprecated untyped form.
        media = if (isApi33OrLater) {
            intent.getParcelableExtra(EXTRA_VIDEO_DATA, VideoMedia::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<VideoMedia>(EXTRA_VIDEO_DATA)
        }
        pageName = intent.getStringExtra(EXTRA_PAGE_NAME)
        binding = PlayVideoBinding.inflate(layoutInflater)
        brightcoveVideoView = binding.bcVideoPlayer
        setContentView(binding.root)
        val metrics = resources.displayMetrics
        val screenWidth = metrics.widthPixels
        val minWidthForLeftPadding =
            resources.getDimensionPixelSize(R.dimen.popup_video_player_width)
        val portraitHeight = resources.getDimensionPixelSize(R.dimen.popup_video_player_height)
        // Applies the initial popup box only in portrait; in landscape the views keep their
        // inflated layout.
        media?.let { video ->
            val targetWidth =
                if (screenWidth <= minWidthForLeftPadding) FrameLayout.LayoutParams.MATCH_PARENT
                else minWidthForLeftPadding
            val params = FrameLayout.LayoutParams(targetWidth, portraitHeight).apply {
                gravity = Gravity.CENTER
            }
            when (video) {
                is VideoMedia.BrightCoveMedia -> {
                    if (this.isPortrait) {
                        originalLayoutParams = params
                        binding.flFullScreenVideo.layoutParams = params
                    }
                    // Controls are built before setupAds, so the IMA plugin and its
                    // adsRequestForVideo listener attach to a fully configured view.
                    setupBrightcoveView(brightcoveVideoView, video)
                    setupAds(video)
                }

                is VideoMedia.EmbedMedia -> {
                    if (this.isPortrait) {
                        binding.playVideoContainer.layoutParams = params
                    }
                    // The chrome client is created only for EmbedMedia. The activity is passed
                    // both as the context and as the fullscreen listener.
                    webChromeClient =
                        binding.contentView.createChromeClient(
                            this,
                            this
                        )
                }
            }
        }
        // Applies full width at the popup height when in portrait and the screen is no wider than
        // the popup width.
        media?.let { video ->
            if (video is VideoMedia.BrightCoveMedia) {
                if (this.isPortrait && screenWidth <= minWidthForLeftPadding) {
                    val params =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            portraitHeight
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                    originalLayoutParams = params
                    binding.flFullScreenVideo.layoutParams = params
                }
            } else if (video is VideoMedia.EmbedMedia) {
                if (this.isPortrait && screenWidth <= minWidthForLeftPadding) {
                    binding.playVideoContainer.layoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            portraitHeight
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                }
            }
        }
        super.onCreate(savedInstanceState)
        // Read after super.onCreate.
        eventEmitter = brightcoveVideoView.eventEmitter
        setStatusBarStyle(StatusBarState.DARK)
        // Called after super.onCreate, so loading starts only once the base player activity is set
        // up.
        loadMedia(media)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The page's file input gets the picked files, or null when the picker was cancelled.
        if (requestCode == FullScreenChromeClient.FILE_CHOOSER_REQUEST_CODE) {
            webChromeClient.fileChooserCallback?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            )
            // Clearing the callback keeps a later result from being delivered to the same file
            // chooser twice.
            webChromeClient.fileChooserCallback = null
        }
    }

    /**
     * The observer is unregistered and pending load-error timers are cancelled before the base
     * class tears down.
     */
    override fun onDestroy() {
        unregisterVolumeObserver()
        mainScope.cancel()
        super.onDestroy()
    }

    /**
     * Dispatches on the media subtype. The close button is wired even when media is null, so the
     * user can always leave.
     */
    fun loadMedia(media: VideoMedia?) {
        media?.let {
            when (it) {
                is VideoMedia.BrightCoveMedia -> loadBrightcoveVideo(brightcoveVideoView, it)
                is VideoMedia.EmbedMedia -> loadEmbedVideo(it)
            }
        }
        // Raising the close button above its siblings keeps it tappable over the player views.
        binding.ivClose.bringToFront()
        binding.ivClose.invalidate()
        binding.ivClose.setOnClickListener { onCloseClicked(it) }
    }

    /**
     * Records the close tap before the shared teardown in exitPlayer.
     */
    private fun onCloseClicked(view: View) {
        isCloseClicked = true
        exitPlayer()
    }

    /**
     * Resolves the video in order of priority: offline catalog (policy key, account and video id
     * all present), online catalog (non-empty account and video id), then a direct source URL. If
     * no branch matches, nothing is loaded and the spinner stays as it is.
     */
    private fun loadBrightcoveVideo(
        brightcoveVideoView: BaseVideoView,
        media: VideoMedia.BrightCoveMedia,
    ) {
        // The WebView container is hidden because only the Brightcove frame is used for this
        // media.
        binding.playVideoContainer.visibility = View.GONE
        // When hasVideoSource rejects the ids and URL, the error view replaces the player and no
        // lookup runs.
        if (!hasVideoSource(media.accountId, media.videoId, media.sourceUrl)) {
            showErrorView()
            return
        }
        when {
            // The null checks alone select this branch, so empty id strings still reach the
            // offline lookup.
            media.policyKey != null && media.accountId != null && media.videoId != null -> {
                (this.brightcoveVideoView.videoDisplay as ExoPlayerVideoDisplayComponent).setMediaStore(
                    OfflineStoreManager.getInstance(
                        this
                    )
                )
                // The offline catalog uses the view's own emitter and the media's account, and is
                // authorized by the policy key.
                val catalog =
                    OfflineCatalog.Builder(
                        this,
                        this.brightcoveVideoView.eventEmitter,
                        media.accountId
                    )
                        .setPolicy(media.policyKey)
                        .build()
                catalog.findOfflineVideoById(
                    media.videoId,
                    object : OfflineCallback<Video> {
                        // A null video adds nothing, and the spinner keeps showing.
                        override fun onSuccess(video: Video?) {
                            video?.let { addVideoAndListeners(brightcoveVideoView, it) }
                        }

                        override fun onFailure(throwable: Throwable) {
                            binding.bcProgressBar.visibility = View.GONE
                            Toast.makeText(
                                this@PlayVideoActivity,
                                getString(R.string.unknown_error),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    })
            }
            // Reached only when at least one of policy key, account id or video id is null, and
            // both ids are non-empty.
            !media.videoId.isNullOrEmpty() && !media.accountId.isNullOrEmpty() -> {
                try {
                    // If createCatalog returns null, no lookup runs and the progress bar keeps
                    // showing. Exceptions thrown here are logged and shown as an unknown error.
                    createCatalogFromView(brightcoveVideoView, media.accountId, media.player)
                        ?.findVideoByID(media.videoId, object : VideoListener() {
                            // The toast is shown before the base listener's own error handling
                            // runs.
                            override fun onError(errors: MutableList<CatalogError>) {
                                binding.bcProgressBar.visibility = View.GONE
                                Toast.makeText(
                                    this@PlayVideoActivity,
                                    getString(R.string.unknown_error),
                                    Toast.LENGTH_LONG
                                ).show()
                                super.onError(errors)
                            }

                            override fun onVideo(video: Video?) {
                                video?.let { addVideoAndListeners(brightcoveVideoView, it) }
                            }
                        })
                } catch (e: Throwable) {
                    reportMessage(e.message)
                    showUnknownError()
                }
            }
            // The delivery type is derived from the URL itself. The analytics account is copied
            // from the media and may be null.
            !media.sourceUrl.isNullOrEmpty() -> {
                media.sourceUrl?.let { sourceUrl ->
                    val video = Video.createVideo(
                        sourceUrl,
                        sourceUrl.getDeliveryType()
                    )
                    addVideoAndListeners(brightcoveVideoView, video)
                    baseVideoView.analytics.account = media.accountId
                }
            }
        }
    }

    /**
     * Adds the video, then routes the player's lifecycle, ad and fullscreen events to this
     * activity.
     */
    private fun addVideoAndListeners(
        brightcoveVideoView: BaseVideoView,
        video: Video,
    ) {
        brightcoveVideoView.add(video)
        // The default handling of setVideoStill is suppressed, so the still image is never
        // applied.
        brightcoveVideoView.eventEmitter.on("setVideoStill") { suppressEvent(it) }
        brightcoveVideoView.eventEmitter.on("didSetVideo") { onVideoSet(it) }
        brightcoveVideoView.eventEmitter.on("adStarted") { onAdStarted(it) }
        brightcoveVideoView.eventEmitter.on("didFailToPlayAd") { onAdFailed(it) }
        brightcoveVideoView.eventEmitter.on("adCompleted") { onAdCompleted(it) }
        brightcoveVideoView.eventEmitter.on("adBreakCompleted") { onAdBreakCompleted(it) }
        brightcoveVideoView.eventEmitter.on("enterFullScreen") { onEnterFullScreenEvent(it) }
        brightcoveVideoView.eventEmitter.on("exitFullScreen") { onExitFullScreenEvent(it) }
    }

    /**
     * preventDefault stops the emitter's default handling, and stopPropagation keeps later
     * listeners from seeing the event.
     */
    private fun suppressEvent(event: Event) {
        event.preventDefault()
        event.stopPropagation()
    }

    /**
     * Reveals the player frame, including a frame that setupAds made invisible, and emits
     * readyToPlay. The handler registered in handlePlayerEventsByEventEmitter then starts
     * playback.
     */
    private fun onVideoSet(event: Event) {
        binding.bcProgressBar.visibility = View.GONE
        binding.flFullScreenVideo.visibility = View.VISIBLE
        binding.bcVideoPlayer.visibility = View.VISIBLE
        brightcoveVideoView.eventEmitter.emit("readyToPlay")
    }

    /**
     * Only marks the ad as running; onPlay reads the flag to block content playback.
     */
    private fun onAdStarted(event: Event) {
        isAdLoading = true
    }

    /**
     * Each ad exit path clears the flag and emits readyToPlay. A completed ad followed by a
     * completed break therefore asks for playback twice.
     */
    private fun onAdFailed(event: Event) {
        isAdLoading = false
        brightcoveVideoView.eventEmitter.emit("readyToPlay")
    }

    private fun onAdCompleted(event: Event) {
        isAdLoading = false
        brightcoveVideoView.eventEmitter.emit("readyToPlay")
    }

    private fun onAdBreakCompleted(event: Event) {
        isAdLoading = false
        brightcoveVideoView.eventEmitter.emit("readyToPlay")
    }

    /**
     * Reacts to the event that enterFullScreenMode emits.
     */
    private fun onEnterFullScreenEvent(event: Event) {
        hideSystemBars()
    }

    private fun onExitFullScreenEvent(event: Event) {
        showSystemBars()
    }

    /**
     * Removes every child of flFullScreenVideo and shows only the error view in its place.
     */
    private fun showErrorView() {
        binding.bcProgressBar.visibility = View.GONE
        val errorView = ErrorNoRefreshView(this)
        (binding.flFullScreenVideo as ViewGroup).run {
            removeAllViews()
            addView(errorView)
            visibility = View.VISIBLE
        }
    }

    /**
     * The close button becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    fun enterFullScreenMode() {
        isFullScreen = true
        binding.ivClose.visibility = View.INVISIBLE
        brightcoveVideoView.eventEmitter.emit("enterFullScreen")
        controlBinding.ivFullscreen.setImageResource(R.drawable.ic_collapse_video)
    }

    fun exitFullScreenMode() {
        isFullScreen = false
        binding.ivClose.visibility = View.VISIBLE
        brightcoveVideoView.eventEmitter.emit("exitFullScreen")
        controlBinding.ivFullscreen.setImageResource(R.drawable.ic_fullscreen)
    }

    /**
     * Requires the decor to be a FrameLayout, since customView is added to it at full size.
     * onExitFullscreen removes it from the same decor.
     */
    private fun enterEmbeddedFullscreen() {
        val decor = window.decorView as FrameLayout
        decor.addView(
            customView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Bar-height padding keeps the page's video clear of the status and navigation bars.
        customView?.setPadding(0, getStatusBarHeight(this), 0, getNavigationBarHeight(this))

        if (!this@PlayVideoActivity.isPortrait) {
            // Landscape stays locked while the embedded video is expanded. onExitFullscreen
            // switches back to portrait.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        hideSystemBars()
    }

    /**
     * On API 30 and later the insets controller hides both bars, and a swipe shows them briefly.
     * Older versions use immersive-sticky visibility flags.
     */
    fun hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    /**
     * Restores the bars and portrait, then runs the same teardown as the close button. exitPlayer
     * already calls finish before super.onBackPressed runs.
     */
    @Deprecated("Deprecated in Java")
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBackPressed() {
        showSystemBars()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        exitPlayer()
        super.onBackPressed()
    }

    /**
     * Builds the ad tag URL from the media's ad units, ids and share or source URL, then appends
     * disableAds and the encoded custom parameters. Missing title, media id or sponsor become
     * "NA". An exception from the custom-parameter step is reported and yields null, while an
     * encoding failure inside buildString propagates as declared.
     */
    @Throws(UnsupportedEncodingException::class)
    fun buildAdTagUrl(media: VideoMedia.BrightCoveMedia): String? {
        // Only the correlator and the trailing flag are set; applyContentAdUnits then fills in the
        // ad units from the share URL.
        val advertisement = Advertisement(
            null, null, null, null, null, null, null, null, null, null, null, true,
            correlator = media.correlator,
        )
        val ads = advertisement.applyContentAdUnits(media.shareUrl)
        // The source URL is preferred and the share URL is the fallback; the chosen value is
        // URL-encoded in UTF-8 for both description_url and url.
        val source = media.sourceUrl ?: media.shareUrl
        val adUnit3 = ads.adUnit3
        val pageAdUnit = media.pageAdUnit
        val adTagUrl = buildString {
            append("https://pubads.g.doubleclick.net/gampad/ads?sz=1024x768")
            append("&iu=/4654/").append(getAppSource(media.brandType))
            append("/video1/").append(adUnit3)
            append("/").append(pageAdUnit).append("/NA&vid=").append(media.videoId)
            append("&cmsid=2548510&description_url=").append(URLEncoder.encode(source, "UTF-8"))
            append("&env=vp&gdfp_req=1&output=xml_vast2")
            append("&unviewed_position_start=1&url=").append(URLEncoder.encode(source, "UTF-8"))
            append("&correlator=").append(advertisement.correlator)
        }
        val title = media.title ?: "NA"
        val mediaId: Any = media.mediaId ?: "NA"
        val sponsor = media.sponsor ?: "NA"
        return try {
            // noAds defaults to false, so the suffix is either "&disableAds=true" or
            // "&disableAds=false".
            val disableAds = "&disableAds=" + (media.noAds ?: false)
            adTagUrl + disableAds + "&cust_params=" + encodeAnalyticsParams(
                mediaId.toString(),
                title,
                sponsor,
                media.cmsKeyword,
                media.id,
                media.seriesId,
                media.seriesTitle
            )
        } catch (e: Exception) {
            reportException(e)
            null
        }
    }

    @Throws(UnsupportedEncodingException::class)
    fun getAdTagUrl(media: VideoMedia.BrightCoveMedia): String? = buildAdTagUrl(media)

    /**
     * When Google ads may be shown, it attaches the IMA plugin and answers each adsRequestForVideo
     * event through onAdsRequestForVideo. Otherwise it only marks the ad step as done.
     */
    fun setupImaAds(media: VideoMedia.BrightCoveMedia) {
        if (canShowGoogleAdsVideo()) {
            val (ima, sdkFactory) = setupIma(brightcoveVideoView, this)
            imaPlugin = ima
            brightcoveVideoView.eventEmitter.on("adsRequestForVideo") {
                onAdsRequestForVideo(
                    sdkFactory, media, it
                )
            }
            return
        }
        isAdRequested = true
    }

    /**
     * IMA is set up only for articles where both isArticle and scheduleAds.isOutsideAirTime(noAds)
     * hold. The player is then hidden until onVideoSet makes it visible again.
     */
    fun setupAds(media: VideoMedia.BrightCoveMedia) {
        val isOutsideAirTime = media.scheduleAds.isOutsideAirTime(media.noAds)
        if (media.isArticle && isOutsideAirTime) {
            setupImaAds(media)
            brightcoveVideoView.visibility = View.INVISIBLE
        }
    }

    /**
     * Installs the custom control layout, whose controls hide themselves after 3000 ms. Setup
     * mutes on the first pass; each later configurationChanged emitter event rebinds the controls
     * without forcing mute, which keeps the user's choice.
     */
    fun setupBrightcoveView(brightcoveVideoView: BaseVideoView, media: VideoMedia.BrightCoveMedia) {
        brightcoveVideoView.mediaController = BrightcoveMediaController(
            brightcoveVideoView,
            R.layout.brightcove_player_custom_controls
        )
        brightcoveVideoView.brightcoveMediaController.setHideControllerEnable(true)
        brightcoveVideoView.brightcoveMediaController.setShowHideTimeout(3000)
        setupControls(media = media, forceDisableMute = true)
        brightcoveVideoView.eventEmitter.on("configurationChanged") {
            onConfigurationChangedEvent(media, it)
        }
    }

    private fun onConfigurationChangedEvent(media: VideoMedia.BrightCoveMedia, event: Event) {
        setupControls(media, false)
    }

    /**
     * Re-registers the volume observer and, when forced, mutes both the system audio and the
     * player at volume 0. It then binds the control bar, sets the icons from the current flags
     * and, for non-null media, registers the playback handlers.
     */
    fun setupControls(
        media: VideoMedia.BrightCoveMedia?,
        forceDisableMute: Boolean,
    ) {
        unregisterVolumeObserver()
        registerVolumeObserver()
        if (forceDisableMute) {
            isMuted = true
            muteAudio()
            val volume = HashMap<String, Any>()
            volume["volume"] = 0.0f
            brightcoveVideoView.eventEmitter.emit("setVolume", volume)
        }
        // The binding wraps the control bar that the media controller inflated, so
        // setupBrightcoveView must create the controller first.
        controlBinding = PlayerControlBarBinding.bind(
            brightcoveVideoView.brightcoveMediaController.brightcoveControlBar
        )
        controlBinding.ivMute.setImageResource(if (isMuted) R.drawable.ic_brightcove_mute else R.drawable.ic_brightcove_unmute)
        controlBinding.ivFullscreen.setImageResource(if (isFullScreen) R.drawable.ic_collapse_video else R.drawable.ic_fullscreen)

        controlBinding.ivMute.setOnClickListener { onMuteClicked(it) }
        controlBinding.ivFullscreen.setOnClickListener { onFullscreenClicked(it) }
        media?.let {
            handlePlayerEventsByEventEmitter(it, controlBinding)
        }
    }

    private fun onMuteClicked(view: View) {
        toggleMute()
    }

    private fun onFullscreenClicked(view: View) {
        toggleFullscreen()
    }

    /**
     * Builds one IMA ads request with the optional tag URL, and marks an ad as loading until ad
     * events or a failure clear it.
     */
    private fun onAdsRequestForVideo(
        sdkFactory: ImaSdkFactory,
        media: VideoMedia.BrightCoveMedia,
        event: Event,
    ) {
        try {
            isAdRequested = true
            isAdLoading = true
            val request = sdkFactory.createAdsRequest()
            getAdTagUrl(media)?.let { request.adTagUrl = it }

            val requests = arrayListOf(request)
            // The ad request is answered only when the IMA plugin is non-null. Otherwise
            // the adsRequestForVideo event gets no response.
            if (imaPlugin != null) {
                event.properties["adsRequests"] = requests
                brightcoveVideoView.eventEmitter.respond(event)
            }
        } catch (e: Exception) {
            // On failure, playback is unblocked because onPlay would otherwise keep cancelling
            // play events.
            isAdLoading = false
            reportException(e)
        }
    }

    /**
     * In portrait, the button switches between popup and expanded views through the
     * FullscreenListener methods. In landscape it toggles setFullscreen on the root layout and
     * flips isFullScreen.
     */
    private fun toggleFullscreen() {
        val isPortrait = this.isPortrait
        if (isPortrait) {
            if (isPopupMode) {
                onExitFullscreen()
                return
            }
            onEnterFullscreen(binding.flFullScreenVideo)
        } else {
            val enter = !isFullScreen
            val layout = binding.root
            setFullscreen(enter, layout)
            isFullScreen = !isFullScreen
        }
    }

    /**
     * Ends the session analytics on ioScope only when a Brightcove session is open and
     * brightCoveMedia is set; VideoEndEvent also needs a mediaId. Positions are sent in whole
     * seconds, for example 95400 ms becomes 95. Teardown and finish then run on the calling
     * thread.
     */
    fun exitPlayer() {
        ioScope.launch {
            if (isSessionEnded.not()) {
                val media = brightCoveMedia
                if (media != null) {
                    media.mediaId?.let { mediaId ->
                        analyticsManager.trackVideoEvent(
                            VideoEndEvent(
                                mediaId,
                                media.title ?: "NA",
                                media.shareUrl,
                                media.publishedDate.toString(),
                                media.duration,
                                VideoType.EMBEDDED_VIDEO,
                                media.accountId,
                                media.accountId,
                                brightcoveVideoView.currentPosition / 1000,
                            )
                        )
                    }

                    analyticsManager.trackMediaEvent(
                        SessionEndEvent(
                            media.id,
                            media.title,
                            media.publishedDate?.toString(),
                            null,
                            media.mediaId?.toString(),
                            media.title,
                            media.publishedDate?.toString(),
                            null,
                            media.title,
                            "Video",
                            media.accountId,
                            media.shareUrl,
                            brightcoveVideoView.currentPosition / 1000,
                            media.isFromLandingPage,
                            null,
                            media.duration.formatFloat(),
                            null,
                            "CP",
                            null,
                        )
                    )

                    isSessionEnded = true
                    wasPlaying = false
                }
            }
        }
        binding.contentView.destroy()
        // Removing all emitter listeners first means events raised by stopping playback reach none
        // of this class's handlers.
        brightcoveVideoView.eventEmitter.off()
        brightcoveVideoView.stopPlayback()
        // The IMA ads manager and ad player are released before the ExoPlayer and the playback
        // player.
        imaPlugin?.adsManager?.release()
        imaPlugin?.adDisplayContainer?.player?.release()
        val exoPlayer =
            ((brightcoveVideoView.videoDisplay as ExoPlayerVideoDisplayComponent).exoPlayer)
        // The ExoPlayer is released through the view's display component, which is cast to the
        // ExoPlayer display type.
        exoPlayer?.release()

        brightcoveVideoView.playback?.destroyPlayer()

        finish()
    }

    override fun onResume() {
        super.onResume()
        // Sends the landing analytics on every resume, not only on the first.
        triggerAnalytics()
    }

    /**
     * Reverses hideSystemBars: on API 30 and later the window fits the system windows again and
     * both bars are shown; older versions clear the visibility flags.
     */
    private fun showSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(true)
            window.insetsController?.apply {
                show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    /**
     * Supplies the standard extras: the application when present, this activity as owner, and the
     * intent extras as default arguments. Factories can then build Android view models or
     * saved-state handles from the launch arguments.
     */
    private fun createExtras(activity: PlayVideoActivity): CreationExtras {
        return MutableCreationExtras().apply {
            if (activity.application != null) {
                this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = activity.application
            }
            this[VIEW_MODEL_STORE_OWNER_KEY] = activity
            val intent = activity.intent
            val args = intent?.extras
            if (args != null) {
                this[DEFAULT_ARGS_KEY] = args
            }
        }
    }

    /**
     * Keeps the flag, the system audio, the icon and the player volume in step. The player gets
     * 0.0 when muted and 1.0 when unmuted, while the system volume is set to its maximum.
     */
    private fun toggleMute() {
        isMuted = !isMuted
        val volume = HashMap<String, Any>()
        if (isMuted) {
            volume["volume"] = 0.0f
            muteAudio()
            controlBinding.ivMute.setImageResource(R.drawable.ic_brightcove_mute)
        } else {
            volume["volume"] = 1.0f
            unMuteAudio()
            controlBinding.ivMute.setImageResource(R.drawable.ic_brightcove_unmute)
        }

        brightcoveVideoView.eventEmitter.emit("setVolume", volume)
    }

    private fun muteAudio() {
        applicationContext.muteAudio()
    }

    private fun unMuteAudio() {
        setMaxVolume()
    }

    /**
     * Skips reporting when there is no Brightcove media or no mediaId. The brand falls back to the
     * fixed string when originForSection gives null.
     */
    private fun triggerAnalytics() {
        ioScope.launch {
            brightCoveMedia?.let { media ->
                val videoId =
                    media.mediaId?.toInt() ?: return@launch
                val uuid = media.uuid
                val brand = originForSection(media.brandType) ?: "cna"
                analyticsManager.trackLiveLanding("/", videoId, "cna", uuid, brand)
            }
        }
    }

    /**
     * Stores the media for the analytics paths and registers the playback handlers on the view's
     * emitter. Any exception during registration is reported instead of thrown.
     */
    fun handlePlayerEventsByEventEmitter(media: VideoMedia.BrightCoveMedia, controls: PlayerControlBarBinding) {
        try {
            brightCoveMedia = media
            val eventEmitter = brightcoveVideoView?.eventEmitter
            eventEmitter?.apply {
                on("readyToPlay") { onReadyToPlay(media, it) }
                on("play") { onPlay(media, it) }
                on("pause") { onPause(media, it) }
                on("progress") { onProgress(media, it) }
                on("completed") { onCompleted(media, it) }
                // A seekbar drag pauses playback when it starts and emits play when it stops.
                on("seekbarDraggingStart") { onSeekStart(media, this, it) }
                on("seekbarDraggingStop") { onSeekEnd(media, this, it) }
            }
        } catch (e: Exception) {
            reportException(e)
        }
    }

    private fun onReadyToPlay(media: VideoMedia.BrightCoveMedia, event: Event) {
        // Starts playback each time readyToPlay is emitted: after the video is set and after every
        // ad exit path.
        brightcoveVideoView.start()
        ioScope.launch {
        }
    }

    private fun onPlay(media: VideoMedia.BrightCoveMedia, event: Event) {
        // Playback stays blocked while an ad is running
        if (isAdLoading) {
            event.preventDefault()
            return
        }
        // Reached only when no ad is running; the flag stays false afterwards.
        isFirstPlay = false
        ioScope.launch {
        }
        ioScope.launch {
        }
    }

    private fun onPause(media: VideoMedia.BrightCoveMedia, event: Event) {
        ioScope.launch {
        }
    }

    private fun onProgress(media: VideoMedia.BrightCoveMedia, event: Event) {
        ioScope.launch {
        }
    }

    /**
     * After completion the player is rewound to 0 and paused, and the play button's label is
     * reset, so the user can replay from the start.
     */
    private fun onCompleted(media: VideoMedia.BrightCoveMedia, event: Event) {
        if (!isSessionEnded) {
            ioScope.launch {
            }
        }
        val playButton =
            brightcoveVideoView.findViewById<Button>(R.id.play)
        playButton?.text = getString(R.string.brightcove_controls_play)
        brightcoveVideoView.seekTo(0)
        brightcoveVideoView.pause()
    }

    /**
     * Reports the position where the drag began in whole seconds, for example 61500 ms becomes 61,
     * then pauses through the same emitter.
     */
    private fun onSeekStart(
        media: VideoMedia.BrightCoveMedia,
        eventEmitter: EventEmitter,
        event: Event,
    ) {
        analyticsManager.trackMediaEvent(
            SeekStartEvent(
                media.id,
                media.title,
                media.publishedDate?.toString(),
                null,
                media.mediaId?.toString(),
                media.title,
                media.publishedDate?.toString(),
                null,
                media.title,
                "Video",
                media.accountId,
                media.shareUrl,
                (brightcoveVideoView.currentPositionLong / 1000).toInt(),
                media.isFromLandingPage,
                null,
                media.duration.formatFloat(),
                null,
                "CP",
                null,
            )
        )
        eventEmitter.emit("pause")
    }

    /**
     * The play emitted here still passes through onPlay, so it is cancelled if an ad is running.
     */
    private fun onSeekEnd(
        media: VideoMedia.BrightCoveMedia,
        eventEmitter: EventEmitter,
        event: Event,
    ) {
        analyticsManager.trackMediaEvent(
            SeekCompletedEvent(
                media.id,
                media.title,
                media.publishedDate?.toString(),
                null,
                media.mediaId?.toString(),
                media.title,
                media.publishedDate?.toString(),
                null,
                media.title,
                "Video",
                media.accountId,
                media.shareUrl,
                (brightcoveVideoView.currentPositionLong / 1000).toInt(),
                media.isFromLandingPage,
                null,
                media.duration.formatFloat(),
                null,
                "CP",
                null,
            )
        )
        eventEmitter.emit("play")
    }

    /**
     * Shows the WebView container in place of the Brightcove frame. An iframe or script URL found
     * in the embed data loads the player page with a VAST URL and error tracking; otherwise the
     * raw embed HTML is loaded against the embed link or the base URL.
     */
    private fun loadEmbedVideo(media: VideoMedia.EmbedMedia) {
        binding.bcProgressBar.visibility = View.GONE
        binding.flFullScreenVideo.visibility = View.GONE
        binding.playVideoContainer.visibility = View.VISIBLE
        val embedUrl = media.embedData.extractIframeOrScriptUrl()
        if (!embedUrl.isNullOrBlank()) {
            binding.contentView.loadPlayer(
                embedUrl,
                buildVastUrl(media.adsModel),
                this@PlayVideoActivity,
                object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        // Clearing the flag when a new load starts keeps any pending timeout from
                        // showing an error for an earlier failed load.
                        hasLoadError = false
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onReceivedError(
                        view: WebView?,
                        errorCode: Int,
                        description: String?,
                        failingUrl: String?,
                    ) {
                        // Every load error raises the flag and starts its own timeout.
                        hasLoadError = true
                        waitForTimeOutAndErrorOut()
                        super.onReceivedError(
                            view,
                            errorCode,
                            description,
                            failingUrl
                        )
                    }
                }
            )
        } else {
            // A missing embed link falls back to the app's base URL string, and missing embed data
            // becomes an empty document.
            binding.contentView.loadLightHtml(
                media.embededVideoLink ?: getString(R.string.base_url),
                media.embedData ?: ""
            )
        }

        // Only in landscape: a landscape change recorded earlier shows the WebView as a custom
        // view, and otherwise the custom view is hidden.
        if (!this.isPortrait) {
            if (isLandscape) {
                webChromeClient.onShowCustomView(binding.contentView, null)
            } else {
                webChromeClient.onHideCustomView()
            }
        }
    }
}
