package com.zennoren.ui.main.feature_docking

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.binding.PipControlBinding
import app.util.findVideoById
import com.brightcove.player.view.BaseVideoView
import com.zennoren.R
import com.zennoren.content.model.FullscreenMedia
import ui.docking.DockablePlayer

/**
 * Dockable Brightcove player: it hosts a BrightcoveVideoPlayerFragment, whose video view plays the video found by id
 * in the catalog of the given account and player. In picture-in-picture it shows the close, restore and play/pause
 * controls of floating_window_pip_control_layout.
 */
class BrightcoveVideoPlayerView(context: Context) : FrameLayout(context), DockablePlayer {

    companion object {
        /**
         * onBindPlayer runs once the fragment has set up its video view (the view is then attached and the caller
         * holds it), so listeners and the video id set there apply before the first play.
         */
        fun newInstance(
            context: Context,
            accountId: String?,
            playerType: String?,
            onBindPlayer: BrightcoveVideoPlayerView.(BaseVideoView) -> Unit
        ): BrightcoveVideoPlayerView {
            val view = BrightcoveVideoPlayerView(context)
            view.accountId = accountId
            view.playerType = playerType
            view.fragment = BrightcoveVideoPlayerFragment.newInstance(accountId) { _, videoView ->
                view.videoView = videoView
                view.pipControls.root.bringToFront()
                view.onBindPlayer(videoView)
            }
            return view
        }
    }

    private var fragment: BrightcoveVideoPlayerFragment? = null
    private var videoView: BaseVideoView? = null
    private var accountId: String? = null
    private var playerType: String? = null
    private var fullscreenMedia: FullscreenMedia? = null
    private var draggable = true
    private var onDockableEvent: (DockablePlayerEvent) -> Unit = {}
    private val pipControls = PipControlBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        id = View.generateViewId()
        pipControls.root.visibility = GONE
        pipControls.controlClosePipWindow.setImageResource(R.drawable.ic_close_pip_window)
        pipControls.controlRestoreInitialFrame.setImageResource(R.drawable.ic_restore_from_pip_window)
        pipControls.controlToggleVideoPlayingState.setImageResource(R.drawable.ic_media_pause_icon)
        pipControls.controlClosePipWindow.setOnClickListener { onDockableEvent(DockablePlayerEvent.ClosePipEvent) }
        pipControls.controlRestoreInitialFrame.setOnClickListener { onDockableEvent(DockablePlayerEvent.RestorePipEvent) }
        pipControls.controlToggleVideoPlayingState.setOnClickListener { onDockableEvent(DockablePlayerEvent.ReservedEvent) }
        addView(pipControls.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The fragment joins the page's fragments once this view is in the page (its container must be found). */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val player = fragment ?: return
        if (player.isAdded) return
        hostFragmentManager()?.beginTransaction()?.add(id, player)?.commitNowAllowingStateLoss()
    }

    private fun hostFragmentManager(): FragmentManager? =
        runCatching { FragmentManager.findFragment<Fragment>(this).childFragmentManager }.getOrNull()
            ?: generateSequence(context) { (it as? ContextWrapper)?.baseContext }
                .filterIsInstance<FragmentActivity>().firstOrNull()?.supportFragmentManager

    /** The media this player continues; its currentPosition is where playback starts. */
    fun setFullscreenMedia(media: FullscreenMedia) {
        fullscreenMedia = media
    }

    /** Looks the video up and plays it once the view has set it (a tap on the row's play is what docks it). */
    fun setVideoId(videoId: String) {
        val view = videoView ?: return
        findVideoById(videoId, accountId.orEmpty(), playerType.orEmpty()) { video ->
            video ?: return@findVideoById
            view.eventEmitter.once("didSetVideo") {
                fullscreenMedia?.let { view.seekTo(it.currentPosition) }
                view.start()
            }
            view.add(video)
        }
    }

    /** Picture-in-picture shows the window's own controls. */
    override fun setExpanded(expanded: Boolean) {
        pipControls.root.visibility = if (expanded) VISIBLE else GONE
    }

    override fun play() {
        videoView?.start()
    }

    override fun pause() {
        videoView?.pause()
    }

    override fun release() {
        videoView?.stopPlayback()
        fragment?.takeIf { it.isAdded }?.let { it.parentFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        fragment = null
        removeAllViews()
    }

    override fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
    }

    override fun setOnPlayingStatusChangedListener(action: (Boolean) -> Unit) {
        videoView?.eventEmitter?.on("didPlay") {
            pipControls.controlToggleVideoPlayingState.setImageResource(R.drawable.ic_media_pause_icon)
            action(true)
        }
        videoView?.eventEmitter?.on("didPause") {
            pipControls.controlToggleVideoPlayingState.setImageResource(R.drawable.ic_media_play_icon)
            action(false)
        }
    }

    override fun setOnDockablePlayerToComponentEvent(action: (DockablePlayerEvent) -> Unit) {
        onDockableEvent = action
    }

    override fun setOnCompleteListener(onComplete: () -> Unit) {
        videoView?.eventEmitter?.on("completed") { onComplete() }
    }

    override fun setOnSeekTimeChangedListener(callback: (Long, Long) -> Unit) {
        val view = videoView ?: return
        view.eventEmitter.on("progress") { callback(view.currentPosition.toLong(), view.duration.toLong()) }
    }

    override fun seekToEnd() {
        videoView?.let { it.seekTo(it.duration) }
    }

    override fun pausePlayback() = pause()

    override fun onVideoChanged(id: String) = setVideoId(id)
}
