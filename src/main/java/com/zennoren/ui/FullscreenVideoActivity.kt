/*
 * Shows one FullscreenMedia, passed in the launching intent, in a fullscreen player. It picks a
 * playback source, can add IMA video ads, and sends playback analytics. onCreate reads the media,
 * inflates the layout and checks that a source exists. It then installs the media controller and
 * every player listener, sets up ads when allowed, and calls initPlayer, which runs
 * loadVideoFromCatalog and then addVideoToPlayer. The emitter listeners and the main-thread
 * coroutines read and write shared flags (playTracked, sessionEnded, playEventPending, adsPending,
 * adPlaying, draggingSeekbar, backPressed), and these flags decide which analytics event each
 * player event sends. Closing returns a copy of the media with its position, play state and
 * caption language as the activity result, and onDestroy ends any open session and releases the
 * players.
 */
package com.zennoren.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

import com.brightcove.player.captioning.BrightcoveCaptionFormat
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.OfflineCallback
import com.brightcove.player.edge.OfflineCatalog
import com.brightcove.player.edge.OfflineStoreManager
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.mediacontroller.ThumbnailComponent
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.brightcove.player.view.BrightcovePlayer
import com.zennoren.R
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.WatchPlayEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.VideoCompleteEvent
import com.zennoren.analytics.domain.VideoEndEvent
import com.zennoren.analytics.domain.VideoPlayEvent
import com.zennoren.analytics.domain.VideoPrepareEvent
import com.zennoren.analytics.domain.VideoStopEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.analytics.MediaPlayEvent
import com.zennoren.content.model.analytics.MediaProgressEvent
import com.zennoren.content.model.analytics.PageAnalyticsResponse
import com.zennoren.content.model.analytics.SessionCompleteEvent
import com.zennoren.content.model.analytics.SessionEndEvent
import com.zennoren.content.model.analytics.SessionPauseEvent
import com.zennoren.content.model.analytics.SessionStartEvent
import com.zennoren.di.FullscreenVideoActivityEntryPoint
import com.zennoren.texttospeech.TTSPlayerManager
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory

import app.binding.FullscreenVideoBinding
import app.util.applyContentAdUnits
import app.util.encodeAnalyticsParams
import app.util.canShowGoogleAdsVideo
import app.util.createCatalogFromExoView
import app.util.getAppSource
import app.util.getDeliveryType
import app.util.hideSystemBars
import app.util.originForSection
import app.util.reportException
import app.util.reportMessage
import app.util.loadCaptions2
import app.util.setFullscreen
import app.util.createShareIntent
import app.util.isOutsideAirTime
import app.util.suppressStillEvent
import app.video.ErrorNoRefreshView
import app.util.hasVideoSource

import dagger.hilt.android.EntryPointAccessors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.net.URLEncoder
import java.util.Timer
import java.util.TimerTask

/**
 * The activity owns its own ViewModelStore, declared at the bottom, so the MixPanelViewModel lives
 * only as long as this activity; onDestroy clears that store.
 */
class FullscreenVideoActivity : BrightcovePlayer(), ViewModelStoreOwner {

    /**
     * Resumes playback after a rewind.
     */
    class RewindResumeTask(private val emitter: EventEmitter) : TimerTask() {
        /**
         * This task is posted with View.postDelayed in the rewind listener, so run executes on the
         * main thread rather than on a Timer thread; extending TimerTask only supplies the
         * Runnable. It emits play on the emitter it was built with.
         */
        override fun run() {
            emitter.emit("play")
        }
    }

    /**
     * Resumes playback after a fast forward.
     */
    class FastForwardResumeTask(private val emitter: EventEmitter) : TimerTask() {
        /**
         * Same as RewindResumeTask, but posted by the fastForward listener one second after its
         * pause.
         */
        override fun run() {
            emitter.emit("play")
        }
    }

    private lateinit var binding: FullscreenVideoBinding
    private var eventEmitter: EventEmitter? = null
    /**
     * Null when the intent has no media extra; in that case onCreate skips the controller,
     * listeners and ads, and initPlayer loads nothing.
     */
    private var fullscreenMedia: FullscreenMedia? = null
    /**
     * True after the play listener's first run in a session. While it is true, every later play
     * sends MediaPlayEvent instead of starting a session. Completion and onDestroy's session end
     * reset it to false.
     */
    private var playTracked: Boolean = false
    /**
     * Last caption language chosen through selectClosedCaptionTrack or toggleClosedCaptions;
     * putResultWithMedia hands it back to the caller.
     */
    private var captionLanguage: String? = null
    /**
     * True from the ads request until the ad completes, the ad break completes or the ad fails.
     * While it is true, the play listener returns early, so ad playback sends no content
     * analytics.
     */
    private var adPlaying: Boolean = false
    /**
     * Set by each readyToPlay coroutine; the play listener sends VideoPlayEvent only once it is
     * true, so no play event can come before the video is ready.
     */
    private var adsPending: Boolean = false
    /**
     * Starts true so the first play opens a session with SessionStartEvent. Play sets it to false;
     * completion or onDestroy's SessionEndEvent sets it back to true.
     */
    private var sessionEnded: Boolean = true
    /**
     * Starts true so the first readyToPlay sends VideoPrepareEvent. Play clears it, and completion
     * sets it again so a replay is prepared once more.
     */
    private var playEventPending: Boolean = true
    /**
     * Set when a seek bar drag starts. The play listener's coroutine waits one second and clears
     * it before tracking.
     */
    private var draggingSeekbar: Boolean = false
    private var inFullscreen: Boolean = false
    /**
     * Copied from handlePlayerEventsByEventEmitter's argument so that onDestroy can pick the video
     * type for its end event.
     */
    private var live: Boolean = false
    /**
     * Built only by initAds when Google video ads may be shown; while it is null, onDestroy skips
     * both ad releases.
     */
    private var imaManager: com.brightcove.ima.GoogleIMAComponent? = null
    /**
     * Set by back and by the close button before finishing, so any later pause listener run sends
     * VideoStopEvent but not SessionPauseEvent.
     */
    private var backPressed = false
    /**
     * Result of trackLiveLanding. Once it is non-null, later readyToPlay events skip landing
     * tracking.
     */
    private var pageAnalytics: PageAnalyticsResponse? = null
    /**
     * Media that the listeners were registered for; onDestroy builds its end events from it.
     */
    private var playingMedia: FullscreenMedia? = null

    /**
     * Assigned at the start of onCreate from the Hilt entry point, not by field injection, so it
     * must not be read before onCreate runs.
     */
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Read lazily by viewModelLazy, so getMixPanelViewModel works only after onCreate has assigned
     * the factory.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var ttsPlayerManager: TTSPlayerManager

    /**
     * An enabled callback whose handler saves the result and finishes. onBackPressed and the close
     * button call the handler directly.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishActivity()
        }
    }

    /**
     * Back returns the media state as a result instead of only finishing. backPressed is set first
     * so the pause listener skips the session pause from then on.
     */
    override fun onBackPressed() {
        backPressed = true
        backPressedCallback.handleOnBackPressed()
    }

    /**
     * Creates the MixPanelViewModel on first access from this activity's own viewModelStore, with
     * the injected factory and the extras from createCreationExtras. The lambdas delay reading the
     * store and factory until that first access.
     */
    private val viewModelLazy =
        ViewModelLazy(MixPanelViewModel::class, { viewModelStore }, {
            viewModelFactory
        }, {
            createCreationExtras(this)
        })

    /**
     * Builds the extras a factory expects: the application when attached, this activity as the
     * store owner, and the intent extras as default arguments. A missing application or missing
     * extras only leaves those keys out.
     */
    fun createCreationExtras(activity: FullscreenVideoActivity): CreationExtras {
        val newExtras = MutableCreationExtras()
        if (activity.application != null) {
            newExtras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = activity.application
        }
        newExtras[VIEW_MODEL_STORE_OWNER_KEY] = activity
        val bundle = activity.intent?.extras
        if (bundle != null) {
            newExtras[DEFAULT_ARGS_KEY] = bundle
        }
        return newExtras
    }

    /**
     * Analytics calls run in this scope on the main dispatcher, so the flag changes made inside
     * its coroutines happen on the UI thread, but only after the current listener returns.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Setup order: dependencies first, then the layout and video view. For media with a source
     * come the controller, the player listeners and ads. Then super.onCreate runs, the emitter is
     * cached, the text-to-speech player is released and loading starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val injector = EntryPointAccessors.fromApplication(
            applicationContext,
            FullscreenVideoActivityEntryPoint::class.java
        )
        viewModelFactory = injector.viewModelFactory()
        analyticsManager = injector.analyticsManager()
        ttsPlayerManager = injector.ttsPlayerManager()

        // The key matches the one createIntent writes. A launch without it leaves the media null.
        fullscreenMedia = intent.getParcelableExtra("EXTRA_FULLSCREEN_MEDIA")
        binding = FullscreenVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideSystemBars()

        // Use the layout's video view as the player's video view
        brightcoveVideoView = binding.brightcoveVideoView
        // A local copy lets the null check smart-cast the mutable property.
        val fullscreenMediaClone = fullscreenMedia
        if (fullscreenMediaClone != null) {
            // With no account and video ID and no source URL there is nothing to play. The error
            // view is shown, and super.onCreate is still called before returning, as every
            // Activity must.
            if (!hasVideoSource(
                    fullscreenMediaClone.accountId,
                    fullscreenMediaClone.videoId,
                    fullscreenMediaClone.sourceUrl
                )
            ) {
                showErrorView()
                super.onCreate(savedInstanceState)
                return
            }
            // The controller and all player listeners are installed here, before
            // loadVideoFromCatalog adds any video.
            setupMediaController(fullscreenMediaClone, brightcoveVideoView)
            // For ad-eligible article media this hides the video view until an ad or playback
            // makes it visible again.
            setupAdsIfNeeded(fullscreenMediaClone)
        }
        super.onCreate(savedInstanceState)
        eventEmitter = brightcoveVideoView.eventEmitter
        // Releases the shared text-to-speech player before video playback starts.
        ttsPlayerManager.release()

        initPlayer()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Hide the media controls after a configuration change
        brightcoveVideoView.brightcoveMediaController.eventEmitter.emit("hideMediaControls")
    }

    override fun onDestroy() {
        // Position is read before the player is stopped below and is converted to whole seconds by
        // integer division; for example, 95400 ms gives 95.
        val endPosition = brightcoveVideoView.currentPosition / 1000
        // Dispatchers.Main dispatches this block, so it runs after onDestroy returns. That is why
        // it uses endPosition captured above rather than reading the player.
        scope.launch {
            // Only an open session, started by play and not yet completed, gets an end event.
            // Resetting both flags afterwards keeps the event from being sent twice.
            if (!sessionEnded) {
                playingMedia?.let { media ->
                    val endEvent = media.mediaId?.let { mediaId ->
                        VideoEndEvent(
                            mediaId = mediaId,
                            title = media.title ?: "",
                            videoUrl = media.shareUrl ?: "",
                            publishedDate = media.publishedDate.toString(),
                            duration = media.duration,
                            type = if (live) VideoType.LIVE_STREAM_RECURRING else VideoType.EMBEDDED_VIDEO,
                            embededCode = media.accountId,
                            currentPosition = endPosition,
                            masterReferenceId = media.accountId
                        )
                    }
                    // If mediaId is null, endEvent is null and no video event is sent.
                    endEvent?.let { analyticsManager.trackVideoEvent(it) }
                    // The media-level end event is sent even when mediaId is null, unlike the
                    // video event above.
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
                            getVideoTypeLabel(),
                            media.accountId,
                            media.shareUrl,
                            endPosition,
                            fullscreenMedia?.isFromLandingPage,
                            null,
                            media.duration.toString(),
                            null,
                            "CP",
                            null
                        )
                    )
                    sessionEnded = true
                    playTracked = false
                }
            }
        }
        // Removes the emitter's listeners before stopping, so stopping playback runs none of this
        // class's handlers.
        brightcoveVideoView.eventEmitter.off()
        brightcoveVideoView.stopPlayback()
        // Releases the IMA ads manager when initAds built the component.
        if (imaManager != null) {
            imaManager?.adsManager?.release()
        }

        // The ad display container's player is released separately from the content player below.
        if (imaManager != null && imaManager?.adDisplayContainer != null) {
            imaManager?.adDisplayContainer?.player?.release()
        }

        (brightcoveVideoView.videoDisplay as ExoPlayerVideoDisplayComponent).exoPlayer?.release()
        // Clearing the activity-owned store calls clear on the MixPanelViewModel it holds.
        viewModelStore.clear()
        super.onDestroy()
    }

    /**
     * Does nothing when the intent carried no media.
     */
    private fun initPlayer() {
        fullscreenMedia?.let { fullscreenMedia ->
            loadVideoFromCatalog(binding.brightcoveVideoView, fullscreenMedia)
        }
    }

    /**
     * Finds the share icon inside the controller layout. setupMediaController re-runs this on each
     * configurationChanged event. A missing icon, or a null shareUrl at click time, makes it a
     * no-op.
     */
    fun setupShareButton(
        fullscreenMedia: FullscreenMedia,
        videoView: BaseVideoView
    ) {
        videoView.findViewById<ImageView>(R.id.iv_share)?.setOnClickListener {
            val shareUrl = fullscreenMedia.shareUrl
            if (shareUrl != null) {
                startActivity(createShareIntent(null, shareUrl))
            }
        }
    }

    /**
     * Hides the player and the ad button, then lays an error view over the whole root. onCreate,
     * loadVideoFromCatalog and the offline-failure path with no source URL call this.
     */
    fun showErrorView() {
        binding.apply {
            brightcoveVideoView.visibility = View.GONE
            btPlayAd.visibility = View.GONE
        }

        val errorNoRefreshView = ErrorNoRefreshView(context = this)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        binding.root.addView(errorNoRefreshView, params)
    }

    /**
     * Show the Video.
     *
     * @param baseVideoView Where the video playback takes place
     * @param fullscreenMedia Meta data contains info for playback
     * @param video            the video to play
     */
    fun addVideoToPlayer(
        baseVideoView: BrightcoveExoPlayerVideoView,
        fullscreenMedia: FullscreenMedia,
        video: Video
    ) {
        baseVideoView.suppressStillEvent()
        // Adds the video, then restores the position carried in the media, so playback continues
        // where the caller left it.
        brightcoveVideoView.add(video)

        // Seek to the saved play position
        brightcoveVideoView.seekTo(fullscreenMedia.currentPosition)

        // Start playback once the video is set and keep track of ad playback
        if (fullscreenMedia.isPlaying) {
            // Registered only when the media was playing; otherwise the video stays paused at the
            // restored position. Live media jumps to the live edge before starting.
            baseVideoView.eventEmitter.on("didSetVideo") {
                if (fullscreenMedia.isLiveVideo) {
                    brightcoveVideoView.seekToLive()
                }
                brightcoveVideoView.start()
            }
        }

            // These ad listeners are added for every video, with or without ads set up. adStarted
            // and didFailToPlayAd make the view visible again after setupAdsIfNeeded hid it.
            baseVideoView.eventEmitter.on("adStarted") {
                baseVideoView.visibility = View.VISIBLE
                adPlaying = true
            }

            baseVideoView.eventEmitter.on("didFailToPlayAd") {
                baseVideoView.visibility = View.VISIBLE
                adPlaying = false
            }

            // Either the end of a single ad or the end of an ad break clears the flag, so the next
            // content play is tracked.
            baseVideoView.eventEmitter.on("adCompleted") {
                adPlaying = false
            }

            baseVideoView.eventEmitter.on("adBreakCompleted") {
                adPlaying = false
            }

        // Setup thumbnail preview for VOD
        if (fullscreenMedia.isLiveVideo.not()) {
            // Preview thumbnails are set up only for on-demand video; live media has none.
            ThumbnailComponent(baseVideoView).setupPreviewThumbnailController()
        }

        setupCaptions(video)
    }

    /**
     * Turns captioning on and reads the first captionSources entry, an android.util.Pair of Uri
     * and BrightcoveCaptionFormat. A missing property, an empty list or an empty Uri does nothing
     * further. Otherwise the track is selected through the emitter, and the
     * selectClosedCaptionTrack listener then stores its language in captionLanguage.
     */
    fun setupCaptions(video: Video) {
        brightcoveVideoView.setClosedCaptioningEnabled(true)

        video.properties["captionSources"]?.let {
            // An empty list gives null here, so no URI is found and nothing is loaded.
            val captionSource = (it as List<*>).firstOrNull() as Pair<*, *>?
            val captionUri = captionSource?.first as Uri?

            if (captionUri != null && captionSource!!.first != Uri.EMPTY) {
                // Load caption sources that are not served by Brightcove directly
                if (!captionUri.toString().startsWith("brightcove://")) {
                    // The caption format's type tells the loading service how to parse the file at
                    // this URI.
                    brightcoveVideoView.closedCaptioningController.loadCaptionsService
                        .loadCaptions(
                            captionUri,
                            (captionSource.second as BrightcoveCaptionFormat).type()
                        )
                }

                // Select the first caption track
                val eventProperties: MutableMap<String, Any?> = HashMap()
                // Both keys are read by the selectClosedCaptionTrack handling; the listener in
                // this class reads only captionFormat.
                eventProperties["captionFormat"] = captionSource.second
                eventProperties["captionUri"] = captionUri
                brightcoveVideoView.eventEmitter.emit("selectClosedCaptionTrack", eventProperties)
            }
        }
    }

    /**
     * Plays the video from the offline catalog when a policy key is available, otherwise from the
     * Brightcove catalog, falling back to its sourceUrl.
     */
    fun loadVideoFromCatalog(
        baseVideoView: BrightcoveExoPlayerVideoView, fullscreenMedia: FullscreenMedia
    ) {
        // Repeats onCreate's source check because this method is public and can be reached without
        // it.
        if (!hasVideoSource(fullscreenMedia.accountId, fullscreenMedia.videoId, fullscreenMedia.sourceUrl)) {
            showErrorView()
            return
        }

        // Try to play with offline caching
        if (fullscreenMedia.policyKey != null && fullscreenMedia.accountId != null && fullscreenMedia.videoId != null) {
            val component = brightcoveVideoView.videoDisplay as ExoPlayerVideoDisplayComponent

            // Setup MediaStore for OfflineCatalog
            component.setMediaStore(OfflineStoreManager.getInstance(this))

            val offlineCatalog = OfflineCatalog.Builder(
                this, brightcoveVideoView.eventEmitter, fullscreenMedia.accountId
            ).setPolicy(fullscreenMedia.policyKey).build()
            offlineCatalog.findOfflineVideoById(
                fullscreenMedia.videoId,
                object : OfflineCallback<Video?> {
                    override fun onSuccess(video: Video?) {
                        // A null video leaves the player without content; no error view or
                        // fallback follows.
                        if (video == null) {
                            return
                        }
                        addVideoToPlayer(baseVideoView, fullscreenMedia, video)
                    }

                    override fun onFailure(e: Throwable) {
                        // An offline lookup failure falls back to the source URL, or shows the
                        // error view when there is none.
                        if (fullscreenMedia.sourceUrl.isNullOrEmpty()) {
                            showErrorView()
                        } else {
                            loadVideoFromSource(baseVideoView, fullscreenMedia)
                        }
                    }
                })
        } else if (!fullscreenMedia.videoId.isNullOrEmpty() && !fullscreenMedia.accountId.isNullOrEmpty()) {
            // Exceptions while building or querying the catalog are only reported; no fallback
            // follows. A null catalog also does nothing.
            try {
                val catalog = createCatalogFromExoView(
                    baseVideoView,
                    fullscreenMedia.accountId,
                    fullscreenMedia.player
                )

                catalog?.findVideoByID(
                    fullscreenMedia.videoId,
                    object : VideoListener() {
                        // Catalog errors fall back to the source URL. When that URL is empty,
                        // loadVideoFromSource returns silently.
                        override fun onError(errors: List<CatalogError>) {
                            super.onError(errors)
                            loadVideoFromSource(baseVideoView, fullscreenMedia)
                        }

                        // A null video from the catalog is ignored, with no fallback.
                        override fun onVideo(video: Video?) {
                            if (video != null) {
                                addVideoToPlayer(baseVideoView, fullscreenMedia, video)
                            }
                        }
                    })
            } catch (e: Throwable) {
                reportMessage(e.message)
            }
        } else {
            // Reached when the IDs are missing or empty; loadVideoFromSource then needs a
            // non-empty source URL.
            loadVideoFromSource(baseVideoView, fullscreenMedia)
        }
    }

    /**
     * Play the video from its source Url directly
     */
    fun loadVideoFromSource(
        baseVideoView: BrightcoveExoPlayerVideoView, fullscreenMedia: FullscreenMedia
    ) {
        val sourceUrl = fullscreenMedia.sourceUrl
        // With no URL there is nothing to build and no error view is shown.
        if (sourceUrl.isNullOrEmpty()) {
            return
        }

        // getDeliveryType derives the delivery type from the URL itself.
        val video = Video.createVideo(
            sourceUrl, sourceUrl.getDeliveryType()
        )

        addVideoToPlayer(baseVideoView, fullscreenMedia, video)
        // The analytics account is set after the video is added; it can be null when the media has
        // no account ID.
        this.getBaseVideoView().analytics.setAccount(fullscreenMedia.accountId)
    }

    /**
     * Setup media controller with the live or detail layout
     *
     * @param fullscreenMedia Video meta data
     * @param baseVideoView   Where the video playback takes place
     */
    fun setupMediaController(fullscreenMedia: FullscreenMedia, baseVideoView: BaseVideoView) {
        // Live media gets the live controller layout and everything else gets the detail layout;
        // the share button and play button lookups depend on IDs in these layouts.
        val layout =
            if (fullscreenMedia.isLiveVideo) R.layout.media_controller_live else R.layout.media_controller_detail
        val mediaController = BrightcoveMediaController(baseVideoView, layout)
        brightcoveVideoView.setMediaController(mediaController)

        // Listeners are attached right after the controller so they are in place before any video
        // is added.
        bindPlayerEvents(fullscreenMedia, baseVideoView)
        // The share listener is re-applied on each configurationChanged event.
        brightcoveVideoView.eventEmitter.on("configurationChanged") {
            setupShareButton(fullscreenMedia, baseVideoView)
        }
    }

    /**
     * Bind events on player
     */
    fun bindPlayerEvents(
        fullscreenMedia: FullscreenMedia, videoView: BaseVideoView
    ) {
        // The share listener is attached once here, before any configuration change.
        setupShareButton(fullscreenMedia, videoView)

        // binding.brightcoveVideoView is the same view that onCreate assigned to brightcoveVideoView.
        val playerEventEmitter = binding.brightcoveVideoView.eventEmitter
        // Fullscreen state is mirrored onto the root layout and kept in inFullscreen.
        playerEventEmitter.on("didEnterFullScreen") {
            setFullscreen(true, binding.root)
            inFullscreen = true
        }
        playerEventEmitter.on("didExitFullScreen") {
            setFullscreen(false, binding.root)
            inFullscreen = false
        }
        // The media's live flag is passed along, so the analytics type and the live seeking follow
        // the media.
        handlePlayerEventsByEventEmitter(fullscreenMedia.isLiveVideo, brightcoveVideoView, fullscreenMedia)
        // The close button behaves exactly like back: it marks backPressed, then saves the result
        // and finishes.
        binding.ivClose.setOnClickListener {
            backPressed = true
            backPressedCallback.handleOnBackPressed()
        }
    }

    /**
     * Registers the playback listeners that track analytics and caption state.
     */
    fun handlePlayerEventsByEventEmitter(
        live: Boolean,
        baseVideoView: BaseVideoView?,
        fullscreenMedia: FullscreenMedia
    ) {
        // Play-session state machine. readyToPlay sends VideoPrepareEvent once per playthrough.
        // The first play after a session ended sends SessionStartEvent and a START watch event,
        // and later plays send MediaPlayEvent. Pause sends VideoStopEvent, plus SessionPauseEvent
        // unless leaving. Progress sends MediaProgressEvent. Completed closes the session.
        // Example: ready gives prepare; play gives start (sessionEnded false, playTracked true);
        // pause gives stop and session pause; play gives MediaPlayEvent; completed sends the
        // complete events, resets the flags and rewinds.
        try {
            // Stored so onDestroy can still end the session for this media.
            playingMedia = fullscreenMedia
            this.live = live
            // A null view means no listeners are registered, which the non-null assertions inside
            // the handlers rely on.
            val eventEmitter = baseVideoView?.eventEmitter

            eventEmitter?.on("readyToPlay") {
                scope.launch {
                    // Track the live landing once for live videos or videos opened from a landing page
                    if ((this@FullscreenVideoActivity.fullscreenMedia?.isLiveVideo == true ||
                                this@FullscreenVideoActivity.fullscreenMedia?.isFromLandingPage == true) &&
                        pageAnalytics == null
                    ) {
                        // A null mediaId skips the landing call and leaves pageAnalytics null, so
                        // a later readyToPlay tries again.
                        this@FullscreenVideoActivity.fullscreenMedia?.mediaId?.let { mediaId ->
                            pageAnalytics = analyticsManager.trackLiveLanding(
                                "/livestreams",
                                mediaId,
                                "cna",
                                this@FullscreenVideoActivity.fullscreenMedia?.uuid,
                                originForSection(fullscreenMedia.brandType)
                            )
                        }
                    }

                    // Only the first readyToPlay per playthrough sends the prepare event; a null
                    // mediaId sends nothing but still clears the flag.
                    if (playEventPending) {
                        playEventPending = false
                        val prepareEvent = fullscreenMedia.mediaId?.let { mediaId ->
                            VideoPrepareEvent(
                                mediaId = mediaId,
                                title = fullscreenMedia.title ?: "",
                                videoUrl = fullscreenMedia.shareUrl ?: "",
                                publishedDate = fullscreenMedia.publishedDate.toString(),
                                duration = fullscreenMedia.duration,
                                type = if (live) VideoType.LIVE_STREAM_RECURRING else VideoType.EMBEDDED_VIDEO,
                                embededCode = fullscreenMedia.accountId,
                                currentPosition = baseVideoView!!.currentPosition / 1000,
                                masterReferenceId = fullscreenMedia.accountId
                            )
                        }
                        prepareEvent?.let { analyticsManager.trackVideoEvent(it) }
                    }
                    // From now on the play listener may send VideoPlayEvent.
                    adsPending = true
                }
            }

            // listener for DidStartPlaying Event (Play)
            eventEmitter?.on("play") {
                // Shows the view in case setupAdsIfNeeded hid it; this runs even during ads.
                baseVideoView!!.visibility = View.VISIBLE
                playEventPending = false

                // During an ad no content analytics are sent and no live seek happens.
                if (adPlaying) {
                    return@on
                }

                // Every content play of live media jumps back to the live edge.
                if (this.fullscreenMedia?.isLiveVideo == true) {
                    brightcoveVideoView.seekToLive()
                }

                // Before the first readyToPlay, play sends no VideoPlayEvent.
                if (adsPending) {
                    scope.launch {
                        // Wait for a seek bar drag to settle before tracking
                        if (draggingSeekbar) {
                            // After a drag the event is sent one second later and the flag is
                            // cleared here; seekbarDraggingStop does not clear it.
                            delay(1000L)
                            draggingSeekbar = false
                        }
                        val playEvent = fullscreenMedia.mediaId?.let { mediaId ->
                            VideoPlayEvent(
                                mediaId = mediaId,
                                title = fullscreenMedia.title ?: "",
                                videoUrl = fullscreenMedia.shareUrl ?: "",
                                publishedDate = fullscreenMedia.publishedDate.toString(),
                                duration = fullscreenMedia.duration,
                                type = if (live) VideoType.LIVE_STREAM_RECURRING else VideoType.EMBEDDED_VIDEO,
                                embededCode = fullscreenMedia.accountId,
                                currentPosition = baseVideoView.currentPosition / 1000,
                                masterReferenceId = fullscreenMedia.accountId
                            )
                        }
                        playEvent?.let { analyticsManager.trackVideoEvent(it) }
                    }
                }

                // track media play or session start event
                scope.launch {
                    // playTracked and sessionEnded together pick the event. playTracked true sends
                    // MediaPlayEvent. playTracked false with sessionEnded true starts a session.
                    // Both false sends nothing. playTracked ends up true in every case.
                    if (playTracked) {
                        analyticsManager.trackMediaEvent(
                            MediaPlayEvent(
                                fullscreenMedia.id,
                                fullscreenMedia.title,
                                fullscreenMedia.publishedDate?.toString(),
                                null,
                                fullscreenMedia.mediaId?.toString(),
                                fullscreenMedia.title,
                                fullscreenMedia.publishedDate?.toString(),
                                null,
                                fullscreenMedia.title,
                                getVideoTypeLabel(),
                                fullscreenMedia.accountId,
                                fullscreenMedia.shareUrl,
                                baseVideoView.currentPosition / 1000,
                                this@FullscreenVideoActivity.fullscreenMedia?.isFromLandingPage,
                                null,
                                fullscreenMedia.duration.toString(),
                                null,
                                "CP",
                                null
                            )
                        )
                    } else if (sessionEnded) {
                        // Cleared first so the start is sent only once, until completion or
                        // onDestroy ends the session.
                        sessionEnded = false
                        // send video watch mixpanel event
                        val watchEvent = WatchPlayEvent(
                            videoId = fullscreenMedia.mediaId?.toString() ?: "",
                            episodeTitle = fullscreenMedia.title,
                            episodeNumber = fullscreenMedia.episodeNumber,
                            videoStatus = MixPanelKeys.VideoStatus.START,
                            follow = fullscreenMedia.followStatus
                        )
                        // The first call creates the view model through viewModelLazy.
                        getMixPanelViewModel().track(watchEvent)
                        analyticsManager.trackMediaEvent(
                            SessionStartEvent(
                                fullscreenMedia.id,
                                fullscreenMedia.title,
                                fullscreenMedia.publishedDate?.toString(),
                                null,
                                fullscreenMedia.mediaId?.toString(),
                                fullscreenMedia.title,
                                fullscreenMedia.publishedDate?.toString(),
                                null,
                                fullscreenMedia.title,
                                getVideoTypeLabel(),
                                fullscreenMedia.accountId,
                                fullscreenMedia.shareUrl,
                                baseVideoView.currentPosition / 1000,
                                this@FullscreenVideoActivity.fullscreenMedia?.isFromLandingPage,
                                null,
                                null,
                                fullscreenMedia.duration.toString(),
                                null,
                                "CP",
                                null
                            )
                        )
                    }
                    playTracked = true
                }
            }

            // listener for DidPausePlaying Event (Pause)
            eventEmitter?.on("pause") {
                scope.launch {
                    // Every pause sends this stop event, including the pauses emitted by
                    // fastForward, rewind and seek-bar drags.
                    val stopEvent = fullscreenMedia.mediaId?.let { mediaId ->
                        VideoStopEvent(
                            mediaId = mediaId,
                            title = fullscreenMedia.title ?: "",
                            videoUrl = fullscreenMedia.shareUrl ?: "",
                            publishedDate = fullscreenMedia.publishedDate.toString(),
                            duration = fullscreenMedia.duration,
                            type = if (live) VideoType.LIVE_STREAM_RECURRING else VideoType.EMBEDDED_VIDEO,
                            embededCode = fullscreenMedia.accountId,
                            currentPosition = baseVideoView!!.currentPosition / 1000,
                            masterReferenceId = fullscreenMedia.accountId
                        )
                    }
                    stopEvent?.let { analyticsManager.trackVideoEvent(it) }

                    // Once leaving has begun, only the stop event above is sent.
                    if (!backPressed) {
                        analyticsManager.trackMediaEvent(
                            SessionPauseEvent(
                                fullscreenMedia.id,
                                fullscreenMedia.title,
                                fullscreenMedia.publishedDate?.toString(),
                                null,
                                fullscreenMedia.mediaId?.toString(),
                                fullscreenMedia.title,
                                fullscreenMedia.publishedDate?.toString(),
                                null,
                                fullscreenMedia.title,
                                getVideoTypeLabel(),
                                fullscreenMedia.accountId,
                                fullscreenMedia.shareUrl,
                                baseVideoView!!.currentPosition / 1000,
                                this@FullscreenVideoActivity.fullscreenMedia?.isFromLandingPage,
                                null,
                                fullscreenMedia.duration.toString(),
                                null,
                                "CP",
                                null
                            )
                        )
                    }
                }
            }

            // listener for Progress event
            eventEmitter?.on("progress") {
                // One media progress event per progress event, in whole seconds; how often they
                // come depends on the player.
                scope.launch {
                    analyticsManager.trackMediaEvent(
                        MediaProgressEvent(
                            fullscreenMedia.id,
                            fullscreenMedia.title,
                            fullscreenMedia.publishedDate?.toString(),
                            null,
                            fullscreenMedia.mediaId?.toString(),
                            fullscreenMedia.title,
                            fullscreenMedia.publishedDate?.toString(),
                            null,
                            fullscreenMedia.title,
                            getVideoTypeLabel(),
                            fullscreenMedia.accountId,
                            fullscreenMedia.shareUrl,
                            baseVideoView!!.currentPosition / 1000,
                            this@FullscreenVideoActivity.fullscreenMedia?.isFromLandingPage,
                            null,
                            fullscreenMedia.duration.toString(),
                            null,
                            "CP",
                            null
                        )
                    )
                }
            }

            // listener for Completed event
            eventEmitter?.on("completed") {
                // An already ended or never started session skips the analytics, but the player is
                // still rewound below.
                if (!sessionEnded) {
                    scope.launch {
                        // The next readyToPlay can then send a fresh VideoPrepareEvent.
                        playEventPending = true
                        val completeEvent = fullscreenMedia.mediaId?.let { mediaId ->
                            VideoCompleteEvent(
                                mediaId = mediaId,
                                title = fullscreenMedia.title ?: "",
                                videoUrl = fullscreenMedia.shareUrl ?: "",
                                publishedDate = fullscreenMedia.publishedDate.toString(),
                                duration = fullscreenMedia.duration,
                                type = if (live) VideoType.LIVE_STREAM_RECURRING else VideoType.EMBEDDED_VIDEO,
                                embededCode = fullscreenMedia.accountId,
                                currentPosition = baseVideoView!!.duration / 1000,
                                masterReferenceId = fullscreenMedia.accountId
                            )
                        }
                        completeEvent?.let { analyticsManager.trackVideoEvent(it) }

                        // Position here is the full duration in seconds, not the current position.
                        analyticsManager.trackMediaEvent(
                            SessionCompleteEvent(
                                fullscreenMedia.id,
                                fullscreenMedia.title,
                                fullscreenMedia.publishedDate?.toString(),
                                null,
                                fullscreenMedia.mediaId?.toString(),
                                fullscreenMedia.title,
                                fullscreenMedia.publishedDate?.toString(),
                                null,
                                fullscreenMedia.title,
                                getVideoTypeLabel(),
                                fullscreenMedia.accountId,
                                fullscreenMedia.shareUrl,
                                baseVideoView!!.duration / 1000,
                                this@FullscreenVideoActivity.fullscreenMedia?.isFromLandingPage,
                                null,
                                fullscreenMedia.duration.toString(),
                                null,
                                "CP",
                                null
                            )
                        )

                        // send video watch mixpanel event
                        val watchEvent = WatchPlayEvent(
                            videoId = fullscreenMedia.mediaId?.toString() ?: "",
                            episodeTitle = fullscreenMedia.title,
                            episodeNumber = fullscreenMedia.episodeNumber,
                            videoStatus = MixPanelKeys.VideoStatus.COMPLETE,
                            follow = fullscreenMedia.followStatus
                        )
                        getMixPanelViewModel().track(watchEvent)
                        // Closing the session here means onDestroy sends no SessionEndEvent for
                        // it, and the next play starts a new session.
                        sessionEnded = true
                        playTracked = false
                    }
                }

                // Reset the player to the start, paused
                brightcoveVideoView.findViewById<Button>(R.id.play)?.text =
                    getString(R.string.brightcove_controls_play)
                // Rewinds to the start and pauses, with the play button text set to play to match.
                binding.brightcoveVideoView.seekTo(0)
                binding.brightcoveVideoView.pause()
            }

            // Pause while fast forwarding and resume one second later
            eventEmitter?.on("fastForward") {
                // Emitting pause runs this class's pause listener, so each skip also sends
                // VideoStopEvent before playback resumes a second later.
                baseVideoView!!.eventEmitter?.emit("pause")
                // The resume task runs on the main thread and emits play one second after the
                // pause.
                baseVideoView.postDelayed(FastForwardResumeTask(eventEmitter), 1000L)
            }
            // Pause while rewinding and resume one second later
            eventEmitter?.on("rewind") {
                baseVideoView!!.eventEmitter?.emit("pause")
                // The rewind task emits play one second after this pause, which runs the play
                // listener again.
                baseVideoView.postDelayed(RewindResumeTask(eventEmitter), 1000L)
            }
            // Pause while the seek bar is dragged
            eventEmitter?.on("seekbarDraggingStart") {
                // The flag makes the play listener wait one second once the drag ends.
                draggingSeekbar = true
                eventEmitter.emit("pause")
            }
            // Resume once the seek bar drag ends
            eventEmitter?.on("seekbarDraggingStop") {
                // Play then runs the play listener, whose VideoPlayEvent waits one second because
                // draggingSeekbar is still true.
                eventEmitter.emit("play")
            }
            // Remember the selected caption language
            eventEmitter?.on("selectClosedCaptionTrack") {
                // Events without a captionFormat leave the stored language unchanged.
                if (it.properties.containsKey("captionFormat")) {
                    val captionFormat = it.properties["captionFormat"] as BrightcoveCaptionFormat
                    captionLanguage = captionFormat.language()
                }
            }
            // Listen for caption toggle
            eventEmitter?.on("toggleClosedCaptions") {
                // Turning captions on stores the string form of the event's languages value;
                // turning them off clears the stored language.
                captionLanguage = if (it.properties["boolean"] == true) {
                    it.properties["languages"].toString()
                } else {
                    null
                }
            }
            // Listen for caption languages
            eventEmitter?.on("captionsLanguages") {
                // Only when the incoming media asked for a caption language: captions are enabled
                // and that language is loaded for the current video.
                this.fullscreenMedia?.captionLanguage?.let { language ->
                    brightcoveVideoView.setClosedCaptioningEnabled(true)
                    getBrightcoveVideoView().loadCaptions2(brightcoveVideoView.currentVideo, language)
                }
            }
        } catch (e: Exception) {
            // Any exception while registering listeners is reported, and the listeners registered
            // before it stay in place.
            reportException(e)
        }
    }

    /**
     * Builds the DoubleClick ad tag URL for the media, or null when its custom parameters cannot be built.
     */
    fun buildAdTagUrl(fullscreenMedia: FullscreenMedia?): String? {
        // Only the correlator, plus what applyContentAdUnits fills in from shareUrl, is used from
        // this advertisement.
        val advertisement = Advertisement(
            null, null, null, null, null, null, null, null, null, null, null, true,
            correlator = fullscreenMedia?.correlator ?: ""
        )

        val updatedAdvertisement = advertisement.applyContentAdUnits(fullscreenMedia?.shareUrl)
        // description_url and url use sourceUrl, then shareUrl, then an empty string.
        val sourceUrl = fullscreenMedia?.sourceUrl ?: fullscreenMedia?.shareUrl ?: ""
        val section = updatedAdvertisement.adUnit3
        // The page ad unit becomes the last variable segment of the iu path.
        val category = fullscreenMedia?.pageAdUnit
        val brand = getAppSource(fullscreenMedia?.brandType)

        // Null values are written into this string as "null". For example, a null videoId gives
        // "&vid=null". With brand "cna_android", section "news" and
        // category "world" give iu=/4654/cna_android/video1/news/world/NA.
        val adTagUrl = "https://pubads.g.doubleclick.net/gampad/ads?" +
                "sz=1024x768" +
                "&iu=/4654/$brand/video1/$section/$category/NA" +
                "&vid=${fullscreenMedia?.videoId}" +
                "&cmsid=2548510" +
                "&description_url=" + URLEncoder.encode(sourceUrl, "UTF-8") +
                "&env=vp" +
                "&gdfp_req=1" +
                "&output=xml_vast2" +
                "&unviewed_position_start=1" +
                "&url=" + URLEncoder.encode(sourceUrl, "UTF-8") +
                "&correlator=" + advertisement.correlator

        // Missing title, mediaId and sponsor become "NA" in the custom parameters.
        val title = fullscreenMedia?.title ?: "NA"
        val mediaId: Any = fullscreenMedia?.mediaId ?: "NA"
        val sponsor = fullscreenMedia?.sponsor ?: "NA"

        // Only the disableAds and cust_params part is guarded; a failure there returns null, and
        // the ads request then gets no tag URL.
        return try {
            // A null noAds counts as false, giving "&disableAds=false".
            val disableAds = "&disableAds=" + (fullscreenMedia?.noAds ?: false)
            adTagUrl + disableAds + "&cust_params=" + encodeAnalyticsParams(
                mediaId.toString(),
                title,
                sponsor,
                fullscreenMedia?.cmsKeyword,
                fullscreenMedia?.id,
                fullscreenMedia?.seriesId,
                fullscreenMedia?.seriesTitle
            )
        } catch (e: Exception) {
            reportException(e)
            null
        }
    }

    /**
     * Public entry point used by initAds; it gives the same result as buildAdTagUrl.
     */
    fun getAdTagUrl(fullscreenMedia: FullscreenMedia?): String? {
        return buildAdTagUrl(fullscreenMedia)
    }

    /**
     * Sets up the IMA component and answers its ad requests when Google video ads may be shown.
     */
    fun initAds(fullscreenMedia: FullscreenMedia) {
        // When Google video ads may not be shown, no IMA component is built and no ads request
        // listener is registered.
        if (canShowGoogleAdsVideo()) {
            val imaSdkFactory = ImaSdkFactory.getInstance()
            val imaSdkSettings = imaSdkFactory.createImaSdkSettings()
            val adsRenderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings()

            // Ads are preloaded so they can start without a separate loading wait.
            adsRenderingSettings.setEnablePreloading(true)

            // The component is built with the video view and its emitter, and the request listener
            // below answers the adsRequestForVideo events it emits.
            imaManager = com.brightcove.ima.GoogleIMAComponent.Builder(
                brightcoveVideoView, brightcoveVideoView.eventEmitter
            ).setUseAdRules(true).setImaSdkSettings(imaSdkSettings)
                .setAdsRenderingSettings(adsRenderingSettings).build()

            // listener for AdsRequest Event (ADS)
            brightcoveVideoView.eventEmitter.on("adsRequestForVideo") { event ->
                try {
                    // Marked before the request, so content plays are not tracked until the ad
                    // completes or fails.
                    adPlaying = true
                    val adsRequest: AdsRequest = imaSdkFactory.createAdsRequest()
                    val adTagUrl: String? = getAdTagUrl(fullscreenMedia)
                    // A null tag URL still sends the request, just without a tag.
                    if (adTagUrl != null) {
                        adsRequest.setAdTagUrl(adTagUrl)
                    }

                    val adsRequests = ArrayList<AdsRequest>(1)
                    adsRequests.add(adsRequest)

                    // The event is answered only while the component exists.
                    if (imaManager != null) {
                        event.properties["adsRequests"] = adsRequests
                        brightcoveVideoView.eventEmitter.respond(event)
                    }
                } catch (exception: Exception) {
                    // A failed request clears the flag so content play tracking resumes.
                    adPlaying = false
                    reportException(exception)
                }
            }
        }
    }

    fun setupAdsIfNeeded(fullscreenMedia: FullscreenMedia) {
        val showAds = fullscreenMedia.scheduleAds.isOutsideAirTime(fullscreenMedia.noAds)
        // Ads are set up only for article media that isOutsideAirTime allows.
        if (fullscreenMedia.isArticle && showAds) {
            initAds(fullscreenMedia)
            // The view stays hidden until adStarted, didFailToPlayAd or a content play makes it
            // visible.
            brightcoveVideoView.visibility = View.INVISIBLE
        }
    }

    companion object {
        /**
         * The extra key must match the one onCreate reads.
         */
        fun createIntent(context: Context, fullscreenMedia: FullscreenMedia): Intent {
            return Intent(context, FullscreenVideoActivity::class.java).apply {
                putExtra("EXTRA_FULLSCREEN_MEDIA", fullscreenMedia)
            }
        }
    }

    /**
     * The result must be set before finish so the caller receives it.
     */
    fun finishActivity() {
        putResultWithMedia()
        finish()
    }

    /**
     * Writes a copy of the media into the launching intent and returns that intent: the current
     * position in milliseconds, the play state and the chosen caption language. With no media
     * nothing is set, and the caller gets the default canceled result.
     */
    fun putResultWithMedia() {
        fullscreenMedia?.let {
            intent.putExtra(
                "DATA_FROM_FULL_SCREEN", it.copy(
                    currentPosition = brightcoveVideoView.currentPosition,
                    isPlaying = brightcoveVideoView.isPlaying,
                    captionLanguage = captionLanguage
                )
            )
            setResult(RESULT_OK, intent)
        }
    }

    fun getVideoTypeLabel(): String {
        // Label sent with every session and media event; only live media is "Live".
        return if (fullscreenMedia?.isLiveVideo == true) "Live" else "Video"
    }

    /**
     * Creates the view model on first use and reuses it after that.
     */
    private fun getMixPanelViewModel() = viewModelLazy.value

    /**
     * Declared after viewModelLazy but read only through its lambda at first use, by which time
     * construction has finished and this store exists.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()
}
