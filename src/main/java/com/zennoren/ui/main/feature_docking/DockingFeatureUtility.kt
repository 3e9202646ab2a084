/*
 * Hosts one YouTube or Brightcove player inside a floating window and moves that window between
 * three places: the inline placeholder, a picture-in-picture overlay on the root view, and the
 * activity's decor view for full screen. attachFloatingWindow has to run first, because most other
 * methods return early until the window exists. Page scrolling drives updateDockVisibility, which
 * compares the media view's position with the root and docks a playing video. Events from the
 * player's own controls come back through initializeControllerUi. Play state flows through
 * applyPlayingState, which shares isPlaying, initialPlayPending and analyticsTrackingEnabled with
 * moveToState. The companion functions read duration strings to decide whether a hero or story
 * video may play here.
 */
package com.zennoren.ui.main.feature_docking

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.zennoren.R
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.content.model.Article
import com.zennoren.content.model.Flag
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.HeroMediaType
import com.zennoren.content.model.Story
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.isTablet
import app.util.showToast
import com.zennoren.util.AdsModel
import ui.docking.DockablePlayer
import kotlin.math.pow

/**
 * Both constructor values may be null. Analytics are only created when both are present and the
 * Brightcove player is built.
 */
class DockingFeatureUtility(
    private val analyticsManager: AnalyticsManager?,
    private val fullscreenMedia: FullscreenMedia?
) {
    /**
     * brightCoveAccountId and brightcovePlayerType are passed only to the Brightcove player, and
     * adsModel only to the YouTube one.
     */
    data class DockingFeatureVideoComponent(
        val videoType: VideoType,
        val videoIdentifier: String,
        val brightCoveAccountId: String?,
        val brightcovePlayerType: String?,
        val adsModel: AdsModel? = null
    )

    enum class VideoType {
        BRIGHTCOVE, YOUTUBE
    }

    /**
     * This window is the view that moveToState detaches and re-parents for each state.
     */
    private var floatingWindow: CnaFloatingWindowView? = null
    /**
     * This view is the parent for the DOCKED and PIC_IN_PIC states and the reference point for
     * measureOffsets.
     */
    private var rootView: View? = null
    /**
     * This view's position decides docking, and its size becomes the restore bounds. If it is an
     * ImageView, it shows a message image while the video is in PiP.
     */
    private var mediaView: View? = null
    /**
     * This container holds the window in the INITIAL state. moveToState does nothing while it is
     * null.
     */
    private var placeholderContainer: FrameLayout? = null

    private var player: DockablePlayer? = null
    private var analytics: DockingAnalytics? = null

    /**
     * Only applyPlayingState assigns this, and only while initialPlayPending is set, so it mirrors
     * statuses reported by the player rather than play or pause requests.
     */
    var isPlaying = false
        private set
    /**
     * Each player callback sets this, so that the next applyPlayingState records the reported
     * state instead of commanding the player.
     */
    private var initialPlayPending = false
    var isFullScreen = false
        private set
    /**
     * Holds a snapshot of isPlaying taken before a window move or full-screen toggle.
     */
    private var wasPlaying = false
    /**
     * Holds the system UI flags saved on entering full screen; leaving full screen writes them
     * back.
     */
    private var savedSystemUiVisibility = 0

    /**
     * Returns the host's transition duration in milliseconds. A negative value cancels the
     * restore.
     */
    private var restoreBoundsCallback: suspend () -> Long = { 0 }
    private var exitFullScreenCallback: () -> Unit = { }
    private var componentDestroyedCallback: () -> Unit = {}

    /**
     * Turned off during moveToState, so that replaying the play state after a move is not tracked
     * as a play or pause.
     */
    private var analyticsTrackingEnabled = true

    /**
     * True only when pause() stopped a playing video, so resume() does not start a video that was
     * already paused.
     */
    private var pausedByPage = false
    /**
     * The current listener is kept so a later setOnLayoutChangeCallback can remove it before
     * adding a new one.
     */
    private var layoutChangeListener: View.OnLayoutChangeListener? = null

    /** Set before a floating window is attached; added to it once attachFloatingWindow gives one. */
    private var pendingLayoutCallback: View.OnLayoutChangeListener? = null

    fun attachFloatingWindow(
        floatingWindowView: CnaFloatingWindowView,
        rootView: ViewGroup,
        heroMedia: DockingFeatureVideoComponent,
        onRestoreInitialBoundsRequestReceived: suspend () -> Long
    ) {
        this.floatingWindow = floatingWindowView
        this.rootView = rootView
        this.restoreBoundsCallback = onRestoreInitialBoundsRequestReceived
        // A listener registered before any window existed is added now, and then cleared so it is
        // not added again.
        pendingLayoutCallback?.let { floatingWindowView.addOnLayoutChangeListener(it) }
        pendingLayoutCallback = null

        showHeroMedia(heroMedia)
    }

    fun setMediaView(view: View) {
        mediaView = view
    }

    /**
     * Moves the old container's first child into the new one only while the floating window still
     * has content; otherwise the child is just removed. The child is removed even when container
     * is null.
     */
    fun setPlaceholderContainer(container: FrameLayout?) {
        placeholderContainer?.let { oldContainer ->
            if (oldContainer.childCount > 0) {
                val content = oldContainer.getChildAt(0)
                oldContainer.removeView(content)

                if (floatingWindow?.isContentEmpty() == false) {
                    container?.addView(content)
                }
            }
        }

        placeholderContainer = container
    }

    fun onCleared() {

    }

    /**
     * Runs as the page scrolls. scrollOffset plus topOffset is the media view's top in window
     * coordinates. Example: with the root at y 80 and the media view at y 50, the offsets are -30
     * and 80, so shouldDock gets 50 and nothing docks. Once the media view reaches y 0 or above, a
     * playing video docks.
     */
    fun updateDockVisibility(dragHandle: Int = 2) {
        val dockedPlayer = floatingWindow ?: return
        val fromView = mediaView ?: return
        // No docking decision is made while PiP is already active or the player is full screen.
        if (dockedPlayer.isDockSuppressed()) return

        val toView = rootView ?: return
        val (viewportOffset, scrollOffset, topOffset) = toView.measureOffsets(fromView)

        if (isPlaying && dockedPlayer.shouldDock(viewportOffset, scrollOffset + topOffset, dragHandle)) {
            enterPictureInPicture()
            dockedPlayer.visibility = View.VISIBLE
        } else {
            // Without docking, the window stays visible while the media view's top is less than
            // one window height above the root and not exactly at the window's top edge. Otherwise
            // the window is hidden.
            dockedPlayer.visibility = if (scrollOffset > -dockedPlayer.height && (scrollOffset + topOffset) != 0f) View.VISIBLE else View.GONE
        }
    }

    /**
     * Restores from PiP when the window's droppable area contains the media view's vertical
     * centre, measured against the root. Example: offset 200 and height 300 check position 350.
     */
    fun restoreIfScrolledAway() {
        val toView = rootView ?: return
        val fromView = mediaView ?: return
        val windowView = floatingWindow ?: return

        val (_, scrollOffset, _) = toView.measureOffsets(fromView)
        if (windowView.isInsideDroppableBounds(scrollOffset + fromView.height / 2)) {
            restoreFromPip()
        }
    }

    /**
     * Does nothing unless PiP is active. It restores bounds to the media view's size at the
     * origin, or 0 by 0 without a media view, then puts the window back in the placeholder.
     */
    fun restoreFromPip() {
        if (floatingWindow?.isPipActive() != true) return

        floatingWindow?.restoreBounds(
            CnaFloatingWindowView.Bounds(
                0f,
                0f,
                mediaView?.width?.toFloat() ?: 0f,
                mediaView?.height?.toFloat() ?: 0f
            )
        )
        moveToState(CnaFloatingWindowView.State.INITIAL, rootView as? ViewGroup)
    }

    /**
     * Always reports the back press as handled, after releasing the player.
     */
    fun handleBackPressed(): Boolean {
        releasePlayer()
        return true
    }

    fun setComponentDestroyedCallback(callback: () -> Unit) {
        componentDestroyedCallback = callback
    }

    fun setExitFullScreenCallback(callback: () -> Unit) {
        exitFullScreenCallback = callback
    }

    /** Pauses the docked video when its page pauses; [resume] plays it again only if it was playing. */
    fun pause() {
        pausedByPage = isPlaying
        if (isPlaying) applyPlayingState(false)
    }

    fun resume() {
        if (pausedByPage) applyPlayingState(true)
        pausedByPage = false
    }

    /** Tells the reader that the row's video cannot be played in the floating window. */
    fun onVideoUnavailable() {
        showPlayerInitializationError()
    }

    /**
     * [callback] runs whenever the floating window's layout changes (for example after a rotation),
     * so the page can lay the window out again.
     */
    fun setOnLayoutChangeCallback(callback: () -> Unit) {
        // Removing the old listener keeps repeated calls from stacking listeners on the window.
        layoutChangeListener?.let { floatingWindow?.removeOnLayoutChangeListener(it) }
        val listener = View.OnLayoutChangeListener { _, l, t, r, b, ol, ot, or, ob ->
            if (l != ol || t != ot || r != or || b != ob) callback()
        }
        layoutChangeListener = listener
        val window = floatingWindow
        // Without a window, the listener waits in pendingLayoutCallback until attachFloatingWindow
        // adds it.
        if (window != null) window.addOnLayoutChangeListener(listener) else pendingLayoutCallback = listener
    }

    /**
     * Content is built first, because initializeControllerUi returns early while player is null.
     */
    private fun initializeUi(heroMedia: DockingFeatureVideoComponent) {
        initializeMainContentUi(heroMedia)
        initializeControllerUi()
    }

    private fun initializeMainContentUi(heroMedia: DockingFeatureVideoComponent) {
        val dockableFrame = floatingWindow ?: return
        // Releases the previous player before a new one replaces it.
        player?.release()

        val context = dockableFrame.context
        val videoController = if (heroMedia.videoType == VideoType.YOUTUBE) {
            YoutubeVideoPlayerView.create(context, heroMedia.videoIdentifier, heroMedia.adsModel) {
                bindPlayerListeners()
            }
        } else {
            BrightcoveVideoPlayerView.newInstance(
                context,
                heroMedia.brightCoveAccountId,
                heroMedia.brightcovePlayerType
            ) { videoView ->
                if (fullscreenMedia != null) {
                    // Without analytics, trackPlay and trackPause are skipped through the null
                    // check in applyPlayingState.
                    if (analyticsManager != null) {
                        analytics = DockingAnalytics(videoView, analyticsManager, fullscreenMedia)
                    }
                    setFullscreenMedia(fullscreenMedia)
                }
                setVideoId(heroMedia.videoIdentifier)
                bindPlayerListeners()
            }
        }

        player = videoController
        dockableFrame.setContent(videoController as View)
    }

    /**
     * Both listeners set initialPlayPending first. applyPlayingState then only records what the
     * player reported and does not call play or pause back on it. Completion is recorded as not
     * playing.
     */
    private fun bindPlayerListeners() {
        player?.apply {
            setOnPlayingStatusChangedListener {
                initialPlayPending = true
                applyPlayingState(it)
            }
            setOnCompleteListener {
                initialPlayPending = true
                applyPlayingState(false)
            }
        }
    }

    private fun initializeControllerUi() {
        val videoController = player ?: return

        // Maps events from the player's own controls to window moves, play toggles and release.
        videoController.setOnDockablePlayerToComponentEvent {
            when (it) {
                is DockablePlayerEvent.ActivatePicInPicMode -> enterPictureInPicture(it.gravity)
                is DockablePlayerEvent.ToggleControlsEvent -> {
                    // The play state is snapshotted before applyFullScreen re-parents the window.
                    isFullScreen = !isFullScreen
                    wasPlaying = isPlaying

                    floatingWindow?.let { host ->
                        val context = host.context ?: return@let
                        // applyFullScreen needs the Activity to change system UI flags and the
                        // requested orientation.
                        applyFullScreen(this@DockingFeatureUtility.isFullScreen, context as Activity)
                    }
                }
                is DockablePlayerEvent.ReservedEvent -> {
                    // Requests the opposite of the recorded play state.
                    applyPlayingState(!this@DockingFeatureUtility.isPlaying)
                }
                is DockablePlayerEvent.RestorePipEvent -> {
                    // Wait for part of the host's transition before restoring the initial bounds
                    CoroutineScope(Dispatchers.Main).launch {
                        // Example: a 500 ms transition waits 100 ms before restoring, while a
                        // negative duration skips the restore.
                        val transitionDuration = restoreBoundsCallback()
                        if (transitionDuration >= 0) {
                            delay(transitionDuration / 5)
                            restoreFromPip()
                        }
                    }
                }
                is DockablePlayerEvent.ClosePipEvent -> releasePlayer()
            }
        }
    }

    /**
     * The player is rebuilt first. If PiP is already active, the window is left where it is and
     * its visibility is unchanged.
     */
    private fun showHeroMedia(heroMedia: DockingFeatureVideoComponent) {
        initializeUi(heroMedia)

        val dockableFrame = floatingWindow ?: return
        if (dockableFrame.isPipActive()) return
        dockableFrame.visibility = View.VISIBLE

        dockableFrame.currentState = CnaFloatingWindowView.State.INITIAL
        moveToState(dockableFrame.currentState, rootView as ViewGroup?)

        addPicInPicModeListener()
    }

    private fun addPicInPicModeListener() {
        val uiHost = floatingWindow ?: return
        // The player is set expanded while in PiP and collapsed when PiP ends.
        uiHost.onPicInPicModeStateChangedListener = { isInPictureInPicture, _ ->
            player?.setExpanded(isInPictureInPicture)
        }
    }

    private fun showPlayerInitializationError() {
        floatingWindow?.context?.let {
            it.showToast(R.string.feature_docking_on_player_initialization_error)
        }
        // Hiding the window keeps a player that failed to start off the screen.
        floatingWindow?.visibility = View.GONE
    }

    /**
     * Returns null only when no window is attached. Without a gravity, the window's default
     * placement is used with the small size.
     */
    private fun enterPictureInPicture(
        gravity: CnaFloatingWindowView.PicInPicGravity? = null
    ): Unit? {
        val uiHost = floatingWindow ?: return null

        moveToState(CnaFloatingWindowView.State.PIC_IN_PIC, placeholderContainer)
        gravity?.let { uiHost.setWindowSizeAndGravity(CnaFloatingWindowView.PicInPicWindowSize.SMALL, it) }
            ?: uiHost.setWindowSizeAndGravity(CnaFloatingWindowView.PicInPicWindowSize.SMALL)

        (mediaView as? ImageView)?.setImageResource(
            R.drawable.img_media_playing_pip_message
        )

        // Dragging is enabled only once the window has moved into PiP.
        uiHost.dragAndDropEnabled = true
        return Unit
    }

    private fun applyFullScreen(enable: Boolean, activity: Activity) {
        val decorView = activity.window.decorView
        if (enable) {
            // The flags are saved before the system bars are hidden, so leaving full screen
            // restores what the page had.
            savedSystemUiVisibility = decorView.systemUiVisibility
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN

            moveToState(CnaFloatingWindowView.State.FULL_SCREEN, placeholderContainer)
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR

            // Expansion waits 500 ms after the move and the orientation request.
            decorView.postDelayed({
                floatingWindow?.expandToFullScreen()
            }, 500)
        } else {
            decorView.systemUiVisibility = savedSystemUiVisibility

            // Tablets return to an unrestricted orientation, while phones are locked to portrait.
            val newOrientation = if (activity.isTablet)
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            activity.requestedOrientation = newOrientation

            // The decor view is only the parent to remove from when the window has none; the
            // window returns to the placeholder.
            moveToState(CnaFloatingWindowView.State.INITIAL, decorView as ViewGroup)
            exitFullScreenCallback()
        }
    }

    /**
     * Detaches the window from its current parent, or from newParent if it has none, then attaches
     * it for the state. The root takes DOCKED and PIC_IN_PIC, the placeholder takes INITIAL and
     * UNDEFINED filling it, and the decor view takes FULL_SCREEN. Any exception during the move is
     * ignored.
     */
    private fun moveToState(
        state: CnaFloatingWindowView.State,
        newParent: ViewGroup?
    ) {
        try {
            placeholderContainer?.let { placeholderContainer ->
                analyticsTrackingEnabled = false
                wasPlaying = isPlaying

                (floatingWindow?.parent as? ViewGroup ?: newParent)?.removeView(floatingWindow)
                when (state) {
                    CnaFloatingWindowView.State.DOCKED, CnaFloatingWindowView.State.PIC_IN_PIC -> {
                        (rootView as ViewGroup?)?.addView(floatingWindow)
                    }
                    CnaFloatingWindowView.State.INITIAL, CnaFloatingWindowView.State.UNDEFINED -> {
                        placeholderContainer.addView(
                            floatingWindow,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                        )
                    }
                    CnaFloatingWindowView.State.FULL_SCREEN -> {
                        (placeholderContainer.context as Activity?)?.window?.decorView.let {
                            (it as FrameLayout?)?.let { frame -> frame.addView(floatingWindow) }
                        }
                    }
                }

                // Replays the saved play state after re-parenting. Tracking is still off here, so
                // the replay is not counted.
                applyPlayingState(wasPlaying)
                analyticsTrackingEnabled = true
            }
        } catch (_: Exception) { }
    }

    /**
     * Returns fromView's x and y relative to this view, plus this view's own y in the window.
     * Example: a root at (0, 80) and a media view at (0, 50) give (0, -30, 80).
     */
    private fun View.measureOffsets(
        fromView: View
    ): Triple<Float, Float, Float> {
        val rootViewLocation = IntArray(2)
        val fromViewLocation = IntArray(2)
        getLocationInWindow(rootViewLocation)
        fromView.getLocationInWindow(fromViewLocation)
        val relativeX = fromViewLocation[0] - rootViewLocation[0]
        val relativeY = fromViewLocation[1] - rootViewLocation[1]
        val viewportOffset = relativeX.toFloat()
        val scrollOffset = relativeY.toFloat()
        val topOffset = rootViewLocation[1].toFloat()
        return Triple(viewportOffset, scrollOffset, topOffset)
    }

    /**
     * Leaves full screen first, then either collapses the PiP bounds to zero or moves the window
     * to the root, releases and clears the player, and resets the window. Without a player nothing
     * runs. Without a window, only componentDestroyedCallback runs.
     */
    fun releasePlayer() {
        val videoController = player ?: return

        if (isFullScreen) {
            applyFullScreen(false, (videoController as View).context as Activity)
            isFullScreen = false
        }

        floatingWindow?.let {
            if (it.isPipActive()) {
                it.restoreBounds(CnaFloatingWindowView.Bounds(0f, 0f, 0f, 0f))
            } else {
                moveToState(CnaFloatingWindowView.State.PIC_IN_PIC, placeholderContainer)
            }

            videoController.release()
            player = null

            it.hideAndReset()
        }
        componentDestroyedCallback()
    }

    /**
     * While initialPlayPending is set, the call only records playing. Otherwise it commands the
     * player and tracks the change, leaving isPlaying as it was until the player reports back.
     */
    fun applyPlayingState(playing: Boolean) {
        val videoController = player ?: return
        if (initialPlayPending) {
            isPlaying = playing
            initialPlayPending = false
        } else if (playing) {
            videoController.play()
            if (analyticsTrackingEnabled) {
                analytics?.trackPlay()
            }
        } else {
            videoController.pause()
            if (analyticsTrackingEnabled) {
                analytics?.trackPause()
            }
        }
    }

    /**
     * relativeY is the media view's top in window coordinates, and 0 or less means it reached the
     * top. With dragHandle 1, it also docks once the view moves left past half the window's width.
     * Example: width 300 and relativeX -160 dock, since -160 < -150.
     */
    private fun View.shouldDock(relativeX: Float, relativeY: Float, dragHandle: Int): Boolean {
        if (relativeY <= 0) return true
        if (dragHandle == 1 && relativeX < -(floatingWindow?.width ?: 0).toFloat() / 2) return true
        return false
    }

    private fun CnaFloatingWindowView.isDockSuppressed() = isPipActive() || isFullScreen

    companion object {
        // Sums colon-separated parts in base 60, the last part being the smallest unit
        fun parseDuration(duration: String): Int {
            if (duration == "null" || duration == "") return 0
            try {
                // Example: "1:02:03" reversed is 3, 2, 1, giving 3 + 2 × 60 + 1 × 3600 = 3723.
                return duration.split(":").map { it.trim().toInt() }.reversed().foldIndexed(0) { i, acc, j ->
                    acc + (j * 60.0.pow(i.toDouble())).toInt()
                }
            } catch (ex: Exception) { }
            // A part that is not an integer ends here, and Int.MAX_VALUE then counts as a positive
            // duration in the playability checks.
            return Int.MAX_VALUE
        }

        /**
         * Playable only for VIDEO hero media that is live, or that lacks a positive value in
         * either duration field. Example: "3:00" and "180" on a non-live article give 180 and 180,
         * so it is not playable. A null article counts as not live.
         */
        fun isHeroVideoPlayable(heroMedia: Article.HeroMedia, article: Article?): Boolean {
            val videoDuration = if (heroMedia.videoDuration != null) {
                DockingFeatureUtility.parseDuration(heroMedia.videoDuration)
            } else 0
            val durationAnalytics = if (heroMedia.durationAnalytics != null) {
                DockingFeatureUtility.parseDuration(heroMedia.durationAnalytics)
            } else 0
            return heroMedia.type == HeroMediaType.VIDEO
                    && !(videoDuration > 0 && durationAnalytics > 0 && !(article != null && article.flag == Flag.LIVE))
        }

        /**
         * Only the video duration is read here. A missing, empty or zero duration, or a live
         * story, allows playback of a video article.
         */
        fun isStoryVideoPlayable(story: Story): Boolean {
            val isVideo = story.isVideoArticle()
            val videoDuration = story.video?.duration?.let { DockingFeatureUtility.parseDuration(it) } ?: 0
            return isVideo && (videoDuration <= 0 || story.flag == Flag.LIVE)
        }
    }
}
