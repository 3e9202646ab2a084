package com.zennoren.ui.main.feature_docking

import android.content.Context
import android.widget.FrameLayout
import app.util.findVideoById
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.FullscreenMedia
import ui.docking.DockablePlayer

/**
 * Dockable Brightcove player: one BrightcoveExoPlayerVideoView playing the video found by id in
 * the catalog of the given account and player.
 */
class BrightcoveVideoPlayerView(context: Context) : FrameLayout(context), DockablePlayer {

    companion object {
        /**
         * onBindPlayer runs at once with the video view, so listeners and the video id set there
         * apply before the first play.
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
            view.onBindPlayer(view.videoView)
            return view
        }
    }

    private val videoView = BrightcoveExoPlayerVideoView(context)
    private var accountId: String? = null
    private var playerType: String? = null
    private var fullscreenMedia: FullscreenMedia? = null
    private var draggable = true

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The media this player continues; its currentPosition is where playback starts. */
    fun setFullscreenMedia(media: FullscreenMedia) {
        fullscreenMedia = media
    }

    fun setVideoId(videoId: String) {
        findVideoById(videoId, accountId.orEmpty(), playerType.orEmpty()) { video ->
            video ?: return@findVideoById
            videoView.add(video)
            fullscreenMedia?.let { videoView.seekTo(it.currentPosition) }
        }
    }

    override fun setExpanded(expanded: Boolean) {
        // The Brightcove view keeps its own controls; nothing changes between inline and PiP.
    }

    override fun play() = videoView.start()

    override fun pause() = videoView.pause()

    override fun release() {
        videoView.stopPlayback()
        removeAllViews()
    }

    override fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
    }

    override fun setOnPlayingStatusChangedListener(action: (Boolean) -> Unit) {
        videoView.eventEmitter.on("didPlay") { action(true) }
        videoView.eventEmitter.on("didPause") { action(false) }
    }

    override fun setOnDockablePlayerToComponentEvent(action: (DockablePlayerEvent) -> Unit) {
        // This player has no docking controls of its own, so it sends no events.
    }

    override fun setOnCompleteListener(onComplete: () -> Unit) {
        videoView.eventEmitter.on("completed") { onComplete() }
    }

    override fun setOnSeekTimeChangedListener(callback: (Long, Long) -> Unit) {
        videoView.eventEmitter.on("progress") {
            callback(videoView.currentPosition.toLong(), videoView.duration.toLong())
        }
    }

    override fun seekToEnd() {
        videoView.seekTo(videoView.duration)
    }

    override fun pausePlayback() = pause()

    override fun onVideoChanged(id: String) = setVideoId(id)
}
