/*
 * A FrameLayout that implements DockablePlayer by stacking a bottom control layer and two
 * picture-in-picture buttons (close at the start, restore at the end) over a YouTube player view.
 * create stores the ads model and bind callback before setupPlayerLayout, which reads both when it
 * starts the player. The player's listener feeds readiness and state changes in, and button clicks
 * go out as DockablePlayerEvent values to the host callback. isPipMode, set by setExpanded,
 * decides which overlays a tap reveals, and one shared coroutine job hides them all after the
 * delay.
 */
package com.zennoren.ui.main.feature_docking

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.SeekBar
import com.zennoren.R
import com.zennoren.util.AdsModel
import com.valnedor.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.valnedor.androidyoutubeplayer.core.player.YouTubePlayer
import com.valnedor.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.valnedor.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.valnedor.androidyoutubeplayer.core.player.views.YouTubePlayerView
import ui.docking.DockablePlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.buildPassbackUrl
import app.util.buildVastUrl
import app.util.setupYouTubeView
import app.binding.PipControlBinding
import app.binding.PlayerControlBinding

class YoutubeVideoPlayerView(context: Context) : FrameLayout(context),
    DockablePlayer {

    companion object {
        /**
         * Computed once on first read and cached, giving 4000 ms.
         */
        private val hideDelayFlow: Lazy<Long> = lazy {
            defaultHideDelayMillis()
        }

        val hideDelayMillis: Long get() = hideDelayFlow.value

        private fun defaultHideDelayMillis(): Long {
            return 4000
        }

        /**
         * Order matters: adsModel and onBindPlayer must be set before setupPlayerLayout, since it
         * builds the ad URL from adsModel and its onReady calls onBindPlayer.
         */
        fun create(
            context: Context,
            videoId: String,
            adsModel: AdsModel?,
            onBindPlayer: YoutubeVideoPlayerView.(YouTubePlayer) -> Unit
        ): YoutubeVideoPlayerView {
            val view = YoutubeVideoPlayerView(context)
            view.adsModel = adsModel
            view.onBindPlayer = onBindPlayer
            view.setupPlayerLayout(videoId)
            return view
        }
    }

    private val youTubePlayerView: YouTubePlayerView = YouTubePlayerView(context)
    /**
     * Stays null until onReady, so play, pause and seekToEnd do nothing before the player is
     * ready.
     */
    private var youTubePlayer: YouTubePlayer? = null
    private var hideControlsJob: Job? = null
    private var adsModel: AdsModel? = null
    /**
     * Null until the host registers a callback, so clicks before then send no event.
     */
    private var onDockableEvent: ((DockablePlayerEvent) -> Unit)? = null
    /**
     * Chooses the picture-in-picture gravity when the pip button is clicked.
     */
    private var draggable: Boolean = true
    private var playingStatusListener: (Boolean) -> Unit = ::defaultPlayingStatus
    private var onBindPlayer: YoutubeVideoPlayerView.(YouTubePlayer) -> Unit = ::defaultOnBindPlayer

    /**
     * The layer is created on first access. init reaches it before the pip bindings, which inflate
     * against it as their parent.
     */
    private val controllerLayer: FrameLayout by lazy {
        createControllerLayer(this)
    }
    private val pipRestoreBinding: PipControlBinding by lazy {
        createPipRestoreBinding(this)
    }
    private val pipCloseBinding: PipControlBinding by lazy {
        createPipCloseBinding(this)
    }
    private val controlsBinding: PlayerControlBinding by lazy {
        createControlsBinding(this)
    }
    private var isPipMode: Boolean = false

    /**
     * The player is child 0 and the controller layer child 1. The pip buttons are added after
     * them, so they are drawn on top.
     */
    init {
        youTubePlayerView.setupYouTubeView()
        addView(youTubePlayerView, 0)
        addView(controllerLayer, 1)
        addView(pipCloseBinding.root)
        addView(pipRestoreBinding.root)
        // With automatic initialization off, the player starts only when setupPlayerLayout calls
        // initialize with its options and ad URL.
        youTubePlayerView.setEnableAutomaticInitialization(false)
    }

    // Hides the overlay controls once the delay has passed.
    private fun scheduleHideControls() {
        // Cancelling the previous job makes each call restart the full delay, so an older timer
        // cannot hide overlays that were just shown again.
        hideControlsJob?.cancel()
        hideControlsJob = CoroutineScope(Dispatchers.Main).launch {
            delay(hideDelayMillis)
            controllerLayer.visibility = GONE
            pipCloseBinding.root.visibility = GONE
            pipRestoreBinding.root.visibility = GONE
        }
    }

    private fun defaultOnBindPlayer(youtubeView: YoutubeVideoPlayerView, player: YouTubePlayer) = Unit
    private fun defaultPlayingStatus(isPlaying: Boolean) = Unit

    private fun createControlsBinding(youtubeView: YoutubeVideoPlayerView): PlayerControlBinding {
        val layoutInflater = LayoutInflater.from(youtubeView.context)
        val controlsBinding = PlayerControlBinding.inflate(
            layoutInflater,
            youtubeView.controllerLayer,
            false
        )
        // The fullScreenButton handler sends a toggle event and flips the pip button. The
        // liveIndicator handler seeks to the end.
        controlsBinding.pipButton.setOnClickListener {
            youtubeView.onPipButtonClick(it)
        }
        controlsBinding.fullScreenButton.setOnClickListener {
            youtubeView.onToggleControlsClick(controlsBinding, it)
        }
        controlsBinding.liveIndicator.setOnClickListener {
            youtubeView.onFullscreenClick(it)
        }
        controlsBinding.seekBar.setOnSeekBarChangeListener(SeekBarListener(controlsBinding))
        return controlsBinding
    }

    private fun YoutubeVideoPlayerView.onPipButtonClick(it: View) {
        // For example, draggable true sends BOTTOM_END and false sends TOP_END.
        onDockableEvent?.invoke(
            DockablePlayerEvent.ActivatePicInPicMode(
                if (draggable) {
                    CnaFloatingWindowView.PicInPicGravity.BOTTOM_END
                } else {
                    CnaFloatingWindowView.PicInPicGravity.TOP_END
                }
            )
        )
    }

    private fun YoutubeVideoPlayerView.onToggleControlsClick(
        controlsBinding: PlayerControlBinding, it: View
    ) {
        onDockableEvent?.invoke(DockablePlayerEvent.ToggleControlsEvent)
        // Anything not VISIBLE, INVISIBLE included, becomes VISIBLE.
        controlsBinding.pipButton.visibility = if (controlsBinding.pipButton.visibility == VISIBLE) {
            GONE
        } else {
            VISIBLE
        }
    }

    private fun YoutubeVideoPlayerView.onFullscreenClick(it: View) {
        seekToEnd()
    }

    /**
     * Each progress change, from the user or from code, sets the bar back to 100, so it stays at
     * 100.
     */
    private class SeekBarListener(
        private val binding: PlayerControlBinding
    ) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            binding.seekBar.progress = 100
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    private fun createPipCloseBinding(youtubeView: YoutubeVideoPlayerView): PipControlBinding {
        val layoutInflater = LayoutInflater.from(youtubeView.context)
        // The controller layer is the parent only for inflation. attach is false, the explicit
        // params below replace the inflated ones, and init adds the root to this view.
        val pipCloseBinding =
            PipControlBinding.inflate(layoutInflater, youtubeView.controllerLayer, false)
        pipCloseBinding.root.layoutParams =
            FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.START
                // The margins are raw pixels, not dp.
                setMargins(24, 24, 0, 0)
            }
        pipCloseBinding.root.visibility = GONE
        pipCloseBinding.controlClosePipWindow.setImageResource(R.drawable.ic_close_pip_window)
        // getDimension returns pixels as a float, and toInt truncates any fraction.
        val padding = youtubeView.context.resources.getDimension(R.dimen.dp_10).toInt()
        pipCloseBinding.controlClosePipWindow.setPadding(padding, padding, padding, padding)

        pipCloseBinding.root.setOnClickListener {
            youtubeView.onPipCloseClick(it)
        }
        return pipCloseBinding
    }

    private fun YoutubeVideoPlayerView.onPipCloseClick(it: View) {
        onDockableEvent?.invoke(DockablePlayerEvent.ClosePipEvent)
    }

    private fun createPipRestoreBinding(youtubeView: YoutubeVideoPlayerView): PipControlBinding {
        val layoutInflater = LayoutInflater.from(youtubeView.context)
        val pipRestoreBinding =
            PipControlBinding.inflate(layoutInflater, youtubeView.controllerLayer, false)
        pipRestoreBinding.root.layoutParams =
            FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.END
                setMargins(0, 24, 24, 0)
            }
        pipRestoreBinding.root.visibility = GONE
        pipRestoreBinding.controlRestoreInitialFrame.setImageResource(R.drawable.ic_restore_from_pip_window)
        val padding = youtubeView.context.resources.getDimension(R.dimen.dp_8).toInt()
        pipRestoreBinding.controlRestoreInitialFrame.setPadding(padding, padding, padding, padding)

        pipRestoreBinding.root.setOnClickListener {
            youtubeView.onPipRestoreClick(it)
        }
        return pipRestoreBinding
    }

    private fun YoutubeVideoPlayerView.onPipRestoreClick(it: View) {
        onDockableEvent?.invoke(DockablePlayerEvent.RestorePipEvent)
    }

    private fun createControllerLayer(youtubeView: YoutubeVideoPlayerView): FrameLayout {
        return FrameLayout(youtubeView.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
            ).apply {
                // Full width and content height, placed at the bottom edge of this view.
                gravity = Gravity.BOTTOM
            }
        }
    }

    private fun setupPlayerLayout(videoId: String) {
        val listener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Controls are attached only once the player is ready, so none appear before
                // playback can be driven.
                controllerLayer.addView(controlsBinding.root)
                onBindPlayer(youTubePlayer)
                // The field is stored after onBindPlayer runs, so the callback must use its
                // argument, not youTubePlayer.
                this@YoutubeVideoPlayerView.youTubePlayer = youTubePlayer
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
                handlePlayerState(state)
            }
        }
        val playerOptionsBuilder: IFramePlayerOptions.Builder =
            IFramePlayerOptions.Builder()
        // controls(0) hides YouTube's own controls so this view's overlay is the only one.
        // ivLoadPolicy(3) hides annotations, ccLoadPolicy(1) shows captions, fullscreen(0) removes
        // its full-screen button, and autoplay(1) starts playback on load.
        val playerOptions =
            playerOptionsBuilder.controls(0).rel(0).ivLoadPolicy(3).ccLoadPolicy(1).fullscreen(0).autoplay(
                1
            ).origin("https://www.publisher.example").build()
        // Without an ads model, the URL comes from buildPassbackUrl instead of buildVastUrl.
        val passbackUrl = this.adsModel?.buildVastUrl() ?: "".buildPassbackUrl("")
        youTubePlayerView.initialize(listener, playerOptions, videoId, passbackUrl)
    }

    /**
     * PLAYING reports true and starts the hide timer. PAUSED and ENDED report false without
     * rescheduling, and other states leave the reported status unchanged.
     */
    fun handlePlayerState(state: PlayerState) {
        when (state) {
            PlayerState.PLAYING -> {
                playingStatusListener(true)
                scheduleHideControls()
            }

            PlayerState.PAUSED, PlayerState.ENDED -> {
                playingStatusListener(false)
            }

            else -> Unit
        }
    }

    override fun seekToEnd() {
        // Float.MAX_VALUE as the seconds target lies past any video's length.
        youTubePlayer?.seekTo(Float.MAX_VALUE)
    }

    override fun pausePlayback() {
        pause()
    }

    override fun onVideoChanged(id: String) {

    }

    override fun setDraggable(isDraggable: Boolean) {
        this.draggable = isDraggable
    }

    /**
     * Expanded means picture-in-picture: the bottom controls hide, both pip buttons show, and then
     * the hide timer starts.
     */
    override fun setExpanded(expanded: Boolean) {
        // Forces the lazy controls binding to be created.
        controlsBinding
        // Stored so later taps in onInterceptTouchEvent reveal the same set of overlays.
        isPipMode = expanded

        controllerLayer.visibility = if (expanded) {
            GONE
        } else {
            VISIBLE
        }
        pipCloseBinding.root.visibility = if (expanded) {
            VISIBLE
        } else {
            GONE
        }
        pipRestoreBinding.root.visibility = if (!expanded) {
            GONE
        } else {
            VISIBLE
        }
        scheduleHideControls()
    }

    override fun setOnPlayingStatusChangedListener(callback: ((Boolean) -> Unit)) {
        playingStatusListener = callback
    }

    override fun setOnCompleteListener(callback: () -> Unit) {

    }

    override fun setOnSeekTimeChangedListener(callback: (Long, Long) -> Unit) {

    }

    override fun setOnDockablePlayerToComponentEvent(callback: (DockablePlayerEvent) -> Unit) {
        this.onDockableEvent = callback
    }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // A finished tap re-shows the overlays for the current mode and restarts the hide timer.
        if (ev?.action == MotionEvent.ACTION_UP) {
            controllerLayer.visibility = if (isPipMode) {
                GONE
            } else {
                VISIBLE
            }
            pipCloseBinding.root.visibility = if (isPipMode) {
                VISIBLE
            } else {
                GONE
            }
            pipRestoreBinding.root.visibility = if (isPipMode) {
                VISIBLE
            } else {
                GONE
            }
            scheduleHideControls()
        }
        // Returning false never takes the touch from child views, so buttons and the player still
        // receive it.
        return false
    }

    override fun pause() {
        youTubePlayer?.pause()
    }

    override fun play() {
        youTubePlayer?.play()
    }

    /**
     * Playback is paused before the player view is released. All children are then removed, and
     * nothing here adds them back.
     */
    override fun release() {
        pausePlayback()
        youTubePlayerView.release()
        removeAllViews()
    }
}
