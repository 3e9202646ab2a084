/*
 * Wraps a Brightcove ExoPlayer view in a card that loads a catalog video, wires the media
 * controller's buttons and player events, optionally requests IMA ads, moves the player into a
 * fullscreen layout and turns playback states into analytics events. bindVideo is the entry point:
 * it stores the analytics manager and video, then either shows an error view or calls setupPlayer
 * followed by loadVideo. setupPlayer unregisters the previous emitter handlers through
 * listenerTokens, re-adds the child views, attaches the analytics helper and registers fresh
 * handlers. The helper reports states back through onAnalyticsState, which forwards each state to
 * stateListener and maps it to media and video events. The fields adsPlaying, pausedByAd, muted
 * and fullScreenState are shared by the ad, pause/resume, volume and fullscreen paths.
 */
package com.zennoren.videoplayers.brightcove

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.Event
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.R
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.ui.custom_view.LineScaleLoader
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import app.util.canShowGoogleAdsVideo
import app.util.createCatalogFromExoView
import app.util.createUnescapedShareIntent
import app.util.detachFromParent
import app.util.findActivity
import app.util.increaseVolume
import app.util.muteAudio
import app.util.originForSection
import app.util.reportException
import app.util.reportMessage
import app.util.setupExoIma
import app.util.suppressStillEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.video.AnalyticsStateListener
import app.video.CardView2 as BaseVideoPlayerView
import app.video.Video2 as BrightcoveVideo
import app.video.ErrorNoRefreshView
import app.video.PlayerChangedListener
import app.video.isPlayable
import app.video.toMediaPlayEvent
import app.video.toMediaProgressEvent
import app.video.toSeekCompletedEvent
import app.video.toSeekStartEvent
import app.video.toSessionCompleteEvent
import app.video.toSessionEndEvent
import app.video.toSessionPauseEvent
import app.video.toSessionStartEvent
import app.video.toVideoEndEvent
import app.video.toVideoPlayEvent
import app.video.toVideoPrepareEvent
import app.video.toVideoStopEvent
import java.util.ArrayList
import java.util.Timer

class BrightcoveVideoPlayerView(context: Context) : BaseVideoPlayerView(context) {
    /**
     * One player instance lives for the whole view; each setupPlayer detaches it and adds it back
     * instead of creating a new one.
     */
    private val videoView = BrightcoveExoPlayerVideoView(context)

    private var googleIMAComponent: GoogleIMAComponent? = null

    private var playerChangedCallback: PlayerChangedListener? = null

    /**
     * Changed only through setAdsPlaying, so the analytics helper sees every change; while it is
     * true, pauseVideo pauses the ad instead of the content.
     */
    private var adsPlaying = false
    /**
     * Set only after pauseForAd actually paused a playing ad; while it is true, resumeVideo
     * resumes the ad rather than starting the content.
     */
    private var pausedByAd = false
    private var loaderView: LineScaleLoader? = null
    private var playAdsButton: ImageView? = null
    private var currentVideo: BrightcoveVideo? = null
    private var analyticsManager: AnalyticsManager? = null
    /**
     * Caches the result of trackLiveLanding; once it is non-null, later SESSION_START events skip
     * that call for this view.
     */
    private var analyticsResponse: Any? = null

    private var stateListener: AnalyticsStateListener? = null

    /**
     * Holds each handler's event type and emitter token so setupPlayer can call off for each
     * before registering again; without it, repeated binds would stack duplicate handlers.
     */
    private val listenerTokens = ArrayList<Pair<String, Int>>()

    private var fullScreenView: View? = null
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * 1 means fullscreen and -1 means inline; toggleFullScreen branches on the value 1.
     */
    private var fullScreenState = -1
    /**
     * Starts as true, so the first setMuted(muted) call in loadVideo keeps a new video silent.
     */
    private var muted = true
    /**
     * Runs on the main dispatcher under a SupervisorJob, so one failing child does not cancel the
     * others; destroyPlayer cancels only the children, which leaves the scope usable.
     */
    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    /**
     * Created on first use, which is attachToEmitter in setupPlayer or an earlier setAdsPlaying
     * call.
     */
    private val analyticsHelper: BrightCoveAnalyticsHelper by lazy {
        createAnalyticsHelper(this)
    }

    private fun setAdsPlaying(value: Boolean) {
        analyticsHelper.stateListener.onStateChanged(value)
        adsPlaying = value
    }

    private fun setupGoogleIMA(video: BrightcoveVideo) {
        // When ads are not allowed, googleIMAComponent keeps its previous value and no
        // adsRequestForVideo handler is registered.
        if (videoView.context.canShowGoogleAdsVideo()) {
            val (comp, factory) = videoView.setupExoIma(videoView.context)
            googleIMAComponent = comp

            // The token is kept so the next setupPlayer unregisters this ad handler along with the
            // others.
            listenerTokens += "adsRequestForVideo" to videoView.eventEmitter.on("adsRequestForVideo") {
                onAdsRequest(this, factory, video, it)
            }
        }
    }

    fun loadVideo(video: BrightcoveVideo) {
        try {
            // If the catalog comes back null, the safe call skips the lookup and nothing happens.
            // A Throwable thrown while building the catalog or starting the lookup is reported as
            // a message. Catalog errors reach onError, which only defers to the base listener.
            createCatalogFromExoView(videoView,
                video.accountId,
                video.player
            )?.findVideoByID(video.videoId, object : VideoListener() {
                override fun onError(errors: MutableList<CatalogError>) {
                    super.onError(errors)
                }

                override fun onVideo(video: Video?) {
                    // A null result is ignored, so whatever the player already held stays loaded.
                    if (video != null) {
                        // The old video is cleared before the new one is added, then the stored
                        // mute state is applied again; passing muted explicitly sets it rather
                        // than toggling it.
                        getBcExoPlayerVideoView().suppressStillEvent()
                        getBcExoPlayerVideoView().clear()
                        getBcExoPlayerVideoView().add(video)
                        setMuted(muted)
                    }
                }
            })
        } catch (t : Throwable) {
            reportMessage(t.message)
        }
    }

    fun bindVideo(
        video: BrightcoveVideo,
        owner: LifecycleOwner?,
        analyticsManager: AnalyticsManager,
        listener: AnalyticsStateListener?
    ) {
        this.analyticsManager = analyticsManager
        currentVideo = video

        // An unplayable video replaces all children with the error view and skips setup;
        // stateListener is not updated on this path.
        if (!video.isPlayable()) {
            showErrorView()
            return
        }

        // setupPlayer runs before loadVideo so the didSetVideo, analytics and ad handlers exist
        // before the video is added.
        setupPlayer(video, owner)
        loadVideo(video)
        stateListener = listener
    }

    fun setupPlayer(video: BrightcoveVideo, owner: LifecycleOwner?) {
        // Removes the previous setup's handlers, including the ad request handler, then empties
        // the list so it holds only this setup's tokens.
        listenerTokens.forEach { (type, token) -> videoView.eventEmitter.off(type, token) }
        listenerTokens.clear()
        // A view that has a parent cannot be added again, so the player, loader and ads button are
        // each detached first.
        videoView.detachFromParent()
        val loader = getLoaderView()
        loader?.let { it.detachFromParent() }
        val buttonIcon = getPlayAdsButton()
        buttonIcon?.let { it.detachFromParent() }

        // Adding in this order sets the stacking: the player at the bottom, the loader above it
        // and the play-ads button on top.
        addView(videoView)
        addView(loader)
        addView(buttonIcon)

        val exoPlayerView = videoView
        exoPlayerView.finishInitialization()
        analyticsHelper.attachToEmitter(exoPlayerView.eventEmitter, owner)

        // The controller inflates media_controller_live into exoPlayerView, so it must run before the
        // findViewById lookups below.
        exoPlayerView.setMediaController(BrightcoveMediaController(exoPlayerView, R.layout.media_controller_live))
        // Runs after the media controller is set and may register the adsRequestForVideo handler.
        setupGoogleIMA(video)

        // The share and captions buttons are unwrapped here. The handlers below unwrap muteBtn and
        // playPause with !! when their events fire, so both views must exist in the layout.
        val shareBtn = exoPlayerView.findViewById<ImageView>(R.id.iv_share)!!
        val fullscreenBtn = exoPlayerView.findViewById<ImageView>(R.id.iv_full_screen)
        val liveTxt = exoPlayerView.findViewById<Button>(R.id.live)
        val muteBtn = exoPlayerView.findViewById<ImageView>(R.id.iv_mute)
        val closedCaption = exoPlayerView.findViewById<ImageView>(R.id.iv_captions)!!
        val playPause = exoPlayerView.findViewById<Button>(R.id.play)


        // Click Listeners
        muteBtn?.setOnClickListener { onMuteClick(this, it) }
        shareBtn.setOnClickListener { onShareClick(video, exoPlayerView, it) }
        // Captions stay disabled until a captionsLanguages event reports a non-empty list.
        closedCaption.isEnabled = false
        closedCaption.setOnClickListener { onCaptionsClick(this, it) }
        fullscreenBtn?.setOnClickListener { onFullScreenClick(this, it) }

        // "play" gets two handlers, this one and the controller one registered last; both run and
        // each token is tracked separately.
        listenerTokens += "play" to exoPlayerView.eventEmitter.on("play") {
            onPlayLive(video, this, it)
        }

        listenerTokens += "didSetVideo" to exoPlayerView.eventEmitter.on("didSetVideo") {
            onDidSetVideo(exoPlayerView, it)
        }

        listenerTokens += "volumeChange" to exoPlayerView.eventEmitter.on("volumeChange") {
            onVolumeChange(this, muteBtn!!, it)
        }

        listenerTokens += "bufferingStarted" to exoPlayerView.eventEmitter.on("bufferingStarted") {
            onBufferingStart(this, playPause!!, it)
        }

        listenerTokens += "bufferingCompleted" to exoPlayerView.eventEmitter.on("bufferingCompleted") {
            onBufferingComplete(this, playPause!!, it)
        }

        // Fast-forward and rewind both pause playback now and emit play again 1000 ms later from a
        // TimerTask.
        listenerTokens += "fastForward" to exoPlayerView.eventEmitter.on("fastForward") {
            onFastForward(exoPlayerView, it)
        }

        listenerTokens += "rewind" to exoPlayerView.eventEmitter.on("rewind") {
            onRewindEvent(exoPlayerView, it)
        }

        // Dragging the seekbar pauses playback, and releasing it emits play.
        listenerTokens += "seekbarDraggingStart" to exoPlayerView.eventEmitter.on("seekbarDraggingStart") {
            onSeekbarDragStart(exoPlayerView, it)
        }

        listenerTokens += "seekbarDraggingStop" to exoPlayerView.eventEmitter.on("seekbarDraggingStop") {
            onSeekbarDragStop(exoPlayerView, it)
        }

        // These four handlers keep adsPlaying in step with the ad lifecycle: a start sets it to
        // true, while a failure, ad completion or break completion sets it to false.
        listenerTokens += "adStarted" to exoPlayerView.eventEmitter.on("adStarted") {
            onAdStarted(this, it)
        }

        listenerTokens += "didFailToPlayAd" to exoPlayerView.eventEmitter.on("didFailToPlayAd") {
            onAdFailed(this, it)
        }

        listenerTokens += "adCompleted" to exoPlayerView.eventEmitter.on("adCompleted") {
            onAdCompleted(this, it)
        }

        listenerTokens += "adBreakCompleted" to exoPlayerView.eventEmitter.on("adBreakCompleted") {
            onAdBreakCompleted(this, it)
        }

        listenerTokens += "captionsLanguages" to exoPlayerView.eventEmitter.on("captionsLanguages") {
            updateCaptionsIcon(closedCaption, it)
        }

        listenerTokens += "didShowMediaControls" to exoPlayerView.eventEmitter.on("didShowMediaControls") {
            onShowMediaControls(exoPlayerView, it)
        }

        // While paused, the controller is kept on screen; play turns auto-hide back on.
        listenerTokens += "pause" to exoPlayerView.eventEmitter.on("pause") {
            onPauseHideController(this, it)
        }

        listenerTokens += "play" to exoPlayerView.eventEmitter.on("play") {
            onPlayShowController(this, it)
        }
    }

    /**
     * Built once, centred and hidden, and returned as the same instance afterwards; the buffering
     * handlers toggle its visibility.
     */
    private fun getLoaderView(): LineScaleLoader? {
        if (loaderView == null) {
            loaderView = LineScaleLoader(context)
            loaderView?.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            loaderView?.visibility = View.GONE
        }

        return loaderView
    }

    /**
     * Built once, centred and hidden; pauseForAd shows it, and a click goes to onPlayAdsClick.
     */
    private fun getPlayAdsButton(): ImageView? {
        if (playAdsButton == null) {
            playAdsButton = ImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    gravity = Gravity.CENTER
                }

                setImageResource(R.drawable.ic_play_no_border)
                setOnClickListener { onPlayAdsClick(this@BrightcoveVideoPlayerView, it) }
            }.also {
                it.visibility = View.GONE
            }
        }

        return playAdsButton
    }

    fun acquireAudioFocus() {
        context.muteAudio()
    }

    fun releaseAdsComponent() {
        googleIMAComponent?.videoAdPlayer?.release()
    }

    /**
     * From state 1 this exits fullscreen; from any other value it records 1 and enters.
     */
    fun toggleFullScreen() {
        if (fullScreenState == 1) {
            exitFullScreen()
            fullScreenState = -1
        } else {
            fullScreenState = 1
            enterFullScreen()
        }

    }

    /**
     * A null argument toggles the state, while a value sets it. For example, with muted true,
     * setMuted() gives false, sends volume 1.0f in the setVolume event and calls
     * releaseAudioFocus.
     */
    fun setMuted(value: Boolean? = null) {
        muted = value ?: !muted

        val params = hashMapOf<String, Any>()

        if (muted) {
            params["volume"] = 0.0f
            acquireAudioFocus()
        } else {
            params["volume"] = 1.0f
            releaseAudioFocus()
        }

        videoView.eventEmitter.emit("setVolume", params)
    }

    fun releaseAudioFocus() {
        context.increaseVolume()
    }

    /**
     * Removes the player, loader and ads button too; the next setupPlayer adds them back.
     */
    fun showErrorView() {
        removeAllViews()
        addView(ErrorNoRefreshView(context), FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        ))
    }

    /**
     * Inflates the fullscreen layout only when none is cached; exitFullScreen clears the cache, so
     * each entry after an exit inflates a new layout.
     */
    fun enterFullScreen() {
        val exoPlayerView = videoView
        if (fullScreenView == null) {
            fullScreenView =
                LayoutInflater.from(context).inflate(R.layout.fullscreen_video, this, false)
        }

        exoPlayerView.eventEmitter.emit("enterFullScreen")
        removeView(exoPlayerView)
        exoPlayerView.findViewById<ImageView>(R.id.iv_full_screen)!!
            .setImageResource(R.drawable.ic_collapse_video)
        fullScreenView?.findViewById<ImageView>(R.id.iv_close)?.let {
            it.setOnClickListener { v -> onFullScreenCloseClick(this, v) }
        }

        // The context must resolve to a ComponentActivity, or this cast throws.
        val activity = context.findActivity() as ComponentActivity
        activity.onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedExit(this@BrightcoveVideoPlayerView)
                    remove()
                }
            }.also { backPressedCallback = it },
        )

        fullScreenView?.let {
            val container =
                it.findViewById<View>(R.id.fullscreen_video_container) as? FrameLayout

            // A view with a parent can't be added elsewhere, so exoPlayerView is removed from its actual
            // parent first.
            val parent = exoPlayerView.parent
            (parent as? ViewGroup)?.removeView(exoPlayerView)
            container?.addView(exoPlayerView)
            exoPlayerView.layout(0, 0, 0, 0)
        }

        setFullscreen(fullScreenView, true, false)
    }

    fun exitFullScreen() {
        // Passes whether the content and the ad are playing before the player is moved back.
        setPaused(videoView.isPlaying, googleIMAComponent?.isPlayingAd == true)

        videoView.findViewById<ImageView>(R.id.iv_full_screen)!!
            .setImageResource(R.drawable.ic_fullscreen)

        val parent = videoView.parent
        (parent as? ViewGroup)?.removeView(videoView)
        // Index 0 puts the player back beneath the loader and the play-ads button.
        addView(videoView, 0)
        videoView.eventEmitter.emit("exitFullScreen")
        // Dropping the layout means the next enterFullScreen inflates a new one; state and the
        // back callback are reset so a later toggle enters again.
        fullScreenView = null
        fullScreenState = -1
        backPressedCallback?.remove()
        backPressedCallback = null
    }

    fun getBcExoPlayerVideoView(): BrightcoveExoPlayerVideoView {
        return videoView
    }

    fun getBcVideoView(): BrightcoveExoPlayerVideoView {
        return videoView
    }

    fun getGoogleIMAComponent(): GoogleIMAComponent? {
        return googleIMAComponent
    }

    fun getPlayerChangedCallback(): PlayerChangedListener? {
        return playerChangedCallback
    }

    override fun onVideoDetached() {
        analyticsHelper.endSession()
    }

    /**
     * While an ad is active this only tries to pause the ad. If the ad player is not reporting
     * that it is playing, pauseForAd does nothing and the content is not paused either.
     */
    override fun pauseVideo() {
        val exoPlayerView = videoView
        if (adsPlaying) {
            pauseForAd()
            return
        }

        exoPlayerView.pause()
    }

    /**
     * Acts only when the ad player reports that it is playing; it then shows the play-ads button
     * and marks the pause so resumeVideo resumes the ad.
     */
    override fun pauseForAd() {
        if (googleIMAComponent?.videoAdPlayer?.isPlaying == true) {
            googleIMAComponent?.videoAdPlayer?.currentAdMediaInfo()?.let {
                googleIMAComponent?.videoAdPlayer?.pauseAd(it)
            }
            playAdsButton?.visibility = View.VISIBLE
            pausedByAd = true
        }
    }

    override fun resumeVideo() {
        if (pausedByAd) {
            resumeFromAd()
            return
        }

        // Live content jumps to the live edge before starting, so a resume does not continue from
        // the paused position.
        if (currentVideo?.isLive == true) {
            videoView.seekToLive()
        }
        videoView.start()
    }

    /**
     * Releases the ad player, stops and releases the ExoPlayer, then cancels pending coroutines
     * such as a SESSION_START job still in its delay.
     */
    override fun destroyPlayer() {
        releaseAdsComponent()
        videoView.stopPlayback()
        videoView.playback?.player?.release()
        scope.coroutineContext.cancelChildren()
    }

    override fun resumeFromAd() {
        // Requires an explicit false; if the component or ad player is null, nothing changes and
        // pausedByAd stays true.
        if (googleIMAComponent?.videoAdPlayer?.isPlaying == false) {
            googleIMAComponent?.videoAdPlayer?.currentAdMediaInfo()?.let {
                googleIMAComponent?.videoAdPlayer?.playAd(it)
            }
            playAdsButton?.visibility = View.GONE
            pausedByAd = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // When muted, attaching mutes system audio and detaching pauses playback and then raises
        // the volume, so the two calls stay paired.
        if (muted) {
            acquireAudioFocus()
        }
    }

    override fun onDetachedFromWindow() {
        pauseVideo()

        if (muted) {
            releaseAudioFocus()
        }
        super.onDetachedFromWindow()
    }

    fun setGoogleIMAComponent(comp: GoogleIMAComponent?) {
        googleIMAComponent = comp
    }

    fun setPlayerChangedCallback(callback: PlayerChangedListener?) {
        playerChangedCallback = callback
    }

    /**
     * Every state the helper reports is routed to onAnalyticsState for this view.
     */
    private fun createAnalyticsHelper(view: BrightcoveVideoPlayerView): BrightCoveAnalyticsHelper {
        return BrightCoveAnalyticsHelper { event ->
            onAnalyticsState(view, event)
        }
    }

    private fun onAnalyticsState(
        playerView: BrightcoveVideoPlayerView,
        event: VideoAnalyticsState
    ) {
        // The listener is told before the null checks, so it receives every state even when there
        // is no video or analytics model.
        playerView.stateListener?.onStateChanged(event)

        val video = playerView.currentVideo ?: return
        val analyticsModel = video.analyticsModel ?: return

        // Event Listener
        when (event) {
            VideoAnalyticsState.SESSION_START -> {
                // Runs in the scope: when a contentId exists, it reports the player change and
                // waits 1000 ms. Then it tracks the live landing at most once for live or
                // landing-page content, and sends session start, video prepare and video play in
                // that order. Each event uses the position read when it is built.
                playerView.scope.launch {
                    playerView.currentVideo?.contentId?.let {
                        playerView.getPlayerChangedCallback()?.onPlayerChanged(it)
                        delay(1000)
                    }

                    if (analyticsModel.isLive || analyticsModel.isFromLandingPage == true) {
                        if (playerView.analyticsResponse == null) {
                            // A null or non-numeric mediaId is sent as -1.
                            playerView.analyticsResponse = playerView.analyticsManager?.trackLiveLanding(
                                "/livestreams",
                                analyticsModel.mediaId?.toIntOrNull() ?: -1,
                                "cna",
                                analyticsModel.uuid,
                                originForSection(0)
                            )
                        }
                    }

                    playerView.analyticsManager?.let {
                        it.trackMediaEvent(
                            analyticsModel.toSessionStartEvent(playerView.videoView.currentPositionLong)
                        )
                    }

                    playerView.analyticsManager?.let {
                        it.trackVideoEvent(
                            analyticsModel.toVideoPrepareEvent(playerView.videoView.currentPositionLong)
                        )
                    }

                    playerView.analyticsManager?.let {
                        it.trackVideoEvent(
                            analyticsModel.toVideoPlayEvent(playerView.videoView.currentPositionLong)
                        )
                    }
                }
            }

            // This and the following branches send a media event and then a video event with the
            // current position. Pause and seek start both map to video stop, seek end maps to
            // video play, and complete and end both map to video end.
            VideoAnalyticsState.VIDEO_PLAY -> {
                playerView.analyticsManager?.let {
                    it.trackMediaEvent(
                        analyticsModel.toMediaPlayEvent(playerView.videoView.currentPositionLong)
                    )
                }

                playerView.analyticsManager?.let {
                    it.trackVideoEvent(
                        analyticsModel.toVideoPlayEvent(playerView.videoView.currentPositionLong)
                    )
                }
            }

            VideoAnalyticsState.VIDEO_PAUSE -> {
                playerView.analyticsManager?.let {
                    it.trackMediaEvent(
                        analyticsModel.toSessionPauseEvent(playerView.videoView.currentPositionLong)
                    )
                }

                playerView.analyticsManager?.let {
                    it.trackVideoEvent(
                        analyticsModel.toVideoStopEvent(playerView.videoView.currentPositionLong)
                    )
                }
            }

            VideoAnalyticsState.SEEK_START -> {
                playerView.analyticsManager?.let {
                    it.trackMediaEvent(
                        analyticsModel.toSeekStartEvent(playerView.videoView.currentPositionLong)
                    )
                }

                playerView.analyticsManager?.let {
                    it.trackVideoEvent(
                        analyticsModel.toVideoStopEvent(playerView.videoView.currentPositionLong)
                    )
                }
            }

            VideoAnalyticsState.SEEK_END -> {
                playerView.analyticsManager?.let {
                    it.trackMediaEvent(
                        analyticsModel.toSeekCompletedEvent(playerView.videoView.currentPositionLong)
                    )
                }

                playerView.analyticsManager?.let {
                    it.trackVideoEvent(
                        analyticsModel.toVideoPlayEvent(playerView.videoView.currentPositionLong)
                    )
                }
            }

            VideoAnalyticsState.SESSION_COMPLETE -> {
                playerView.analyticsManager?.let {
                    it.trackMediaEvent(
                        analyticsModel.toSessionCompleteEvent(playerView.videoView.currentPositionLong)
                    )
                }

                playerView.analyticsManager?.let {
                    it.trackVideoEvent(
                        analyticsModel.toVideoEndEvent(playerView.videoView.currentPositionLong)
                    )
                }
            }

            VideoAnalyticsState.SESSION_END -> {
                playerView.analyticsManager?.let {
                    it.trackMediaEvent(
                        analyticsModel.toSessionEndEvent(playerView.videoView.currentPositionLong)
                    )
                }

                playerView.analyticsManager?.let {
                    it.trackVideoEvent(
                        analyticsModel.toVideoEndEvent(playerView.videoView.currentPositionLong)
                    )
                }
            }

            // Progress sends only a media event.
            VideoAnalyticsState.PROGRESS -> {
                playerView.analyticsManager?.let {
                    it.trackMediaEvent(
                        analyticsModel.toMediaProgressEvent(playerView.videoView.currentPositionLong)
                    )
                }
            }
        }
    }

    // Common Button Listeners
    private fun onAdsRequest(
        view: BrightcoveVideoPlayerView,
        factory: ImaSdkFactory,
        video: BrightcoveVideo,
        it: Event
    ) {
        try {
            // adsPlaying is set before the request is built, so a pause in the meantime goes to
            // the ad path; any exception sets it back to false and is reported.
            view.setAdsPlaying(true)

            val adsRequest = factory.createAdsRequest()
            // The ad plays muted exactly when the view is currently muted.
            adsRequest.setAdWillPlayMuted(view.muted)
            adsRequest.setAdTagUrl(video.adsUrl)

            // Update the event properties to include ad request
            val requests = ArrayList<AdsRequest?>(1)
            requests.add(adsRequest)
            // If googleIMAComponent?.videoAdPlayer is null, the event is not answered with the request.
            if (view.googleIMAComponent?.videoAdPlayer != null) {
                it.properties["adsRequests"] = requests
                // Respond to the event with new event properties.
                view.videoView.eventEmitter.respond(it)
            }
        } catch (e: Exception) {
            view.setAdsPlaying(false)
            e.reportException()
        }
    }

    private fun onBackPressedExit(view: BrightcoveVideoPlayerView) {
        view.exitFullScreen()
    }

    private fun onPlayAdsClick(view: BrightcoveVideoPlayerView, v: View?) {
        val isPlaying = view.googleIMAComponent?.videoAdPlayer?.isPlaying == true
        // A playing ad is paused and the play-ads button shown; otherwise the ad plays, the button
        // hides and pausedByAd is cleared.
        if (isPlaying) {
            view.googleIMAComponent?.videoAdPlayer?.pauseAd(AdMediaInfo(""))
            view.playAdsButton?.visibility = View.VISIBLE
        } else {
            view.googleIMAComponent?.videoAdPlayer?.playAd(AdMediaInfo(""))
            view.playAdsButton?.visibility = View.GONE
            view.pausedByAd = false
        }
    }

    private fun onMuteClick(view: BrightcoveVideoPlayerView, v: View?) {
        view.setMuted(null)
    }

    private fun onShareClick(video: BrightcoveVideo, view: BrightcoveExoPlayerVideoView, v: View?) {
        val model = video.analyticsModel
        // Sharing happens only when the analytics model has a media URL; otherwise the click does
        // nothing.
        if (model != null && model.mediaUrl != null) {
            view.context.startActivity(
                view.context.createUnescapedShareIntent(
                    null, video.analyticsModel!!.mediaUrl!!
                )
            )
        }
    }

    private fun onFullScreenCloseClick(view: BrightcoveVideoPlayerView, v: View?) {
        view.exitFullScreen()
    }

    private fun onCaptionsClick(view: BrightcoveVideoPlayerView, v: View?) {
        view.videoView.closedCaptioningController.showCaptionsDialog()
    }

    private fun onFullScreenClick(view: BrightcoveVideoPlayerView, v: View?) {
        view.toggleFullScreen()
    }

    private fun onPlayLive(video: BrightcoveVideo, view: BrightcoveVideoPlayerView, event: Event) {
        // Every play of a live video jumps to the live edge and hides the play-ads button.
        if (video.isLive) {
            view.videoView.seekToLive()
        }

        view.playAdsButton?.visibility = View.GONE
    }

    private fun onDidSetVideo(view: BrightcoveExoPlayerVideoView, event: Event) {
        // Each didSetVideo is answered by emitting readyToPlay.
        view.eventEmitter.emit("readyToPlay")
    }

    private fun onVolumeChange(view: BrightcoveVideoPlayerView, muteBtn: ImageView, event: Event) {
        // The icon follows the real playback volume: exactly 0 shows muted, and any other value
        // shows unmuted.
        if (view.videoView.playback.volume == 0f) {
            muteBtn.setImageResource(R.drawable.ic_live_muted)
        } else {
            muteBtn.setImageResource(R.drawable.ic_live_unmuted)
        }
    }

    private fun onBufferingStart(view: BrightcoveVideoPlayerView, playPause: Button, event: Event) {
        view.loaderView?.visibility = View.VISIBLE
        playPause.visibility = View.GONE
    }

    private fun onBufferingComplete(view: BrightcoveVideoPlayerView, playPause: Button, event: Event) {
        view.loaderView?.visibility = View.GONE
        playPause.visibility = View.VISIBLE
    }

    private fun onFastForward(view: BrightcoveExoPlayerVideoView, event: Event) {
        view.eventEmitter.emit("pause")
        // Each event creates a new Timer, and its task emits play on that timer's thread after
        // 1000 ms.
        val fastForwardTimer = Timer()
        fastForwardTimer.schedule(FastForwardResumeTask(view), 1000)
    }

    private fun onRewindEvent(view: BrightcoveExoPlayerVideoView, event: Event) {
        view.eventEmitter.emit("pause")
        val rewindTimer = Timer()
        rewindTimer.schedule(RewindResumeTask(view), 1000)
    }

    private fun onSeekbarDragStart(view: BrightcoveExoPlayerVideoView, event: Event) {
        view.eventEmitter.emit("pause")
    }

    private fun onSeekbarDragStop(view: BrightcoveExoPlayerVideoView, event: Event) {
        view.eventEmitter.emit("play")
    }

    private fun onAdStarted(view: BrightcoveVideoPlayerView, event: Event) {
        view.setAdsPlaying(true)
    }

    private fun onAdFailed(view: BrightcoveVideoPlayerView, event: Event) {
        view.setAdsPlaying(false)
    }

    private fun onAdCompleted(view: BrightcoveVideoPlayerView, event: Event) {
        view.setAdsPlaying(false)
    }

    private fun onAdBreakCompleted(view: BrightcoveVideoPlayerView, event: Event) {
        view.setAdsPlaying(false)
    }

    private fun updateCaptionsIcon(addCaption: ImageView, event: Event) {
        // The languages property is cast to a List, which throws if it is missing or not a list; a
        // non-empty list shows the on icon and enables the button.
        if ((event.getProperty("languages") as List<*>).isNotEmpty()) {
            addCaption.setImageResource(R.drawable.ic_live_cc_on)
            addCaption.isEnabled = true
        } else {
            addCaption.setImageResource(R.drawable.ic_live_cc_off)
            addCaption.isEnabled = false
        }
    }

    private fun onShowMediaControls(view: BrightcoveExoPlayerVideoView, event: Event) {
        // Whenever the media controls appear, the seek controls are shown as well.
        view.eventEmitter.emit("showSeekControls")
    }

    private fun onPauseHideController(view: BrightcoveVideoPlayerView, event: Event) {
        view.videoView.brightcoveMediaController.setHideControllerEnable(false)
    }

    private fun onPlayShowController(view: BrightcoveVideoPlayerView, event: Event) {
        view.videoView.brightcoveMediaController.setHideControllerEnable(true)
    }
}
