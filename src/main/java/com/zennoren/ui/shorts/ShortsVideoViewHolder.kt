package com.zennoren.ui.shorts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.EventType
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.brightcove.player.view.BrightcoveVideoView
import com.zennoren.R
import app.binding.PlayerControlBarBinding2
import app.binding.ShortsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import shortitem.ShortItem
import app.util.createCatalogFromExoView
import app.util.setSanitizedText

class ShortsVideoViewHolder(
    view: View,
    private val shortsPlayerListener: ShortsVH.ShortsPlayerListener,
    private val adapterPosition: Int
) : ShortsVH(view) {

    val binding = ShortsBinding.bind(view)
    /**
     * Main dispatcher because children touch views. SupervisorJob keeps one failed child from
     * cancelling the others. The scope is only cancelled in destroy(), so the holder must not be
     * reused after that.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var visibleToUser = false
    private var position = -1
    var media: ShortItem? = null
        private set
    private var loadJob: Job? = null
    private var videoLoaded = false
    var currentVideo: Video? = null
        private set
    private var controlBinding: PlayerControlBarBinding2? = null
    private var eventsAttached = false

    // Brightcove view; created in bindVideo
    private lateinit var videoView: BrightcoveExoPlayerVideoView
    // ----------------- Public API -----------------

    init {
        binding.shareShorts.setOnClickListener { onItemClick() }
    }

    override fun bindVideo(item: ShortsVideoItem, position: Int) {
        // Each bind adds a new player view to shortsPlayer. releaseVideo() clears the container
        // with removeAllViews().
        createVideoView()
        binding.shortsTitle.setSanitizedText(item.cachedShortVideo.title)
        binding.loader.visibility = View.VISIBLE
        binding.progressContainer.visibility = View.VISIBLE

        this.position = position
        this.media = item.cachedShortVideo
    }

    /** Called when the holder becomes visible — load or play the video */
    fun play() {
        media ?: return // nothing to play

        setVisibleToUser(true)
        loadOrPlayVideo()
    }

    /** Called when the holder becomes not visible — reset playback or cancel a pending load */
    fun pause() {
        setVisibleToUser(false)
        stopPlaybackOrCancel()
    }

    fun pauseAndShowControls() {
        // Requires bindVideo() to have run first, since videoView is lateinit and throws before
        // assignment.
        videoView.pause()
        controlBinding?.playButton?.visibility = View.VISIBLE
    }

    /** Releases the player and resets the holder's state */
    fun releaseVideo() {
        // stop playback if any
        videoView.stopPlayback()
        videoView.eventEmitter.off()

        // The safe cast yields null for any other display type, so the exoPlayer release is
        // skipped.
        val displayComponent = videoView
            .videoDisplay as? ExoPlayerVideoDisplayComponent

        displayComponent?.exoPlayer?.release()

        videoView.playback.player?.release()
        videoView.playback.destroyPlayer()
        // remove and release exo resources
        videoView.apply {
            clear()

        }

        binding.shortsPlayer.apply {
            visibility = View.INVISIBLE
            removeAllViews()
        }

        binding.shareShorts.visibility = View.INVISIBLE
        binding.loader.visibility = View.INVISIBLE
        binding.progressContainer.visibility = View.INVISIBLE

        // cancel pending load job and reset state
        videoLoaded = false
        // -1 marks the holder as unbound.
        position = -1
        media = null


        currentVideo = null
        loadJob?.cancel()
        loadJob = null
    }

    /** final cleanup — cancels scope and ensures everything is released */
    fun destroy() {
        // release resources first
        releaseVideo()

        // cancel coroutines scope
        scope.cancel()
    }

    // ----------------- Video View creation & lifecycle -----------------

    private fun createVideoView() {
        // create a new Brightcove view for this binding
        val video = BrightcoveExoPlayerVideoView(itemView.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            finishInitialization()
        }

        videoView = video
        eventsAttached = false
        binding.shortsPlayer.addView(video)

        setupMediaController(video)
    }

    private fun setupMediaController(video: BrightcoveVideoView) {
        val mediaController = BrightcoveMediaController(
            video,
            R.layout.brightcove_player_shorts_controls
        )

        video.setMediaController(mediaController)
        video.brightcoveMediaController.setHideControllerEnable(false)
        val controlBinding = PlayerControlBarBinding2.bind(
            video.brightcoveMediaController.brightcoveControlBar
        )
        this.controlBinding = controlBinding
        controlBinding.playButton.setOnClickListener {
            startPlayback()
        }

        // Tapping anywhere on the item toggles between pause, which shows the play button, and
        // play.
        binding.root.setOnClickListener {
            if (video.isPlaying) {
                pauseAndShowControls()
            } else {
                startPlayback()
            }
        }
    }

    /** Load or play video depending on whether it's already loaded */
    private fun loadOrPlayVideo() {
        // Fast path reuses currentVideo from an earlier successful fetch without another catalog
        // request.
        if (videoLoaded) {
            // quick path: set video and play
            setVideoAndPlay(currentVideo, position)
            return
        }

        // re-attach the player view if an earlier failed lookup removed it
        if (videoView.parent == null) {
            binding.shortsPlayer.addView(videoView)
        }

        // fetch the video by id on the holder's scope
        loadJob = scope.launch {
            if (!isActive) return@launch

            videoView.fetchVideo(
                media?.brightCoveMedia?.videoId,
                media?.brightCoveMedia?.accountId,
                media?.brightCoveMedia?.player
            ) { video ->
                if (video == null) {
                    // A failed lookup leaves videoLoaded false, so the next play() fetches again.
                    videoLoaded = false
                    currentVideo = null
                    videoView.clear()
                    videoView.stopPlayback()
                    binding.shortsPlayer.removeAllViews()
                    binding.shortsPlayer.visibility = View.INVISIBLE

                    return@fetchVideo
                }

                videoLoaded = true
                currentVideo = video
                // attach and start if still visible
                setVideoAndPlay(video, position)
            }
        }
    }

    /**
     * Looks the video up in the Brightcove catalog.
     * Calls back with the video, or with null on error or missing metadata.
     */
    private fun BrightcoveExoPlayerVideoView.fetchVideo(
        videoId: String?,
        accountId: String?,
        player: String?,
        onComplete: (Video?) -> Unit
    ) {
        val catalog = createCatalogFromExoView(this, accountId, player)
        // A missing video id or catalog calls onComplete(null) right away, with no network call.
        if (videoId != null && catalog != null) {
            catalog.findVideoByID(videoId, object : VideoListener() {
                override fun onVideo(video: Video?) {
                    onComplete(video)
                }

                override fun onError(errors: List<CatalogError>) {
                    onComplete(null)
                }
            })
        } else {
            // incomplete metadata — treat as no video
            onComplete(null)
        }
    }

    /** Attach event listeners to videoView and set video, then start playback if visible */
    private fun setVideoAndPlay(video: Video?, position: Int) {
        if (video == null) return
        // These handlers are removed only by eventEmitter.off() in releaseVideo().
        attachEventEmitter()
        // stop whatever this player is playing
        videoView.stopPlayback()
        videoView.clear()
        videoView.add(video)

        // start playback if holder currently visible
        if (visibleToUser) {
            startIfPositionMatches(position)
        }
    }

    private fun attachEventEmitter() {
        if (eventsAttached) return
        eventsAttached = true
        videoView.eventEmitter.on(EventType.DID_PLAY) {
            scope.launch {
                // The loader and progress stay visible for 200 ms after DID_PLAY. The job runs on
                // scope, so destroy() cancels it.
                delay(200)
                binding.loader.visibility = View.INVISIBLE
                binding.progressContainer.visibility = View.INVISIBLE
            }
        }

        // Dragging pauses and releasing resumes only while visible, so an off-screen holder is
        // never restarted by the seekbar.
        videoView.eventEmitter.on(EventType.SEEKBAR_DRAGGING_START) {
            if (visibleToUser) {
                videoView.pause()
            }
        }

        videoView.eventEmitter.on(EventType.SEEKBAR_DRAGGING_STOP) {
            if (visibleToUser) {
                startPlayback()
            }
        }

        // Loops the video: on completion it seeks to 0 and restarts, but only while visible.
        videoView.eventEmitter.on(EventType.COMPLETED) {
            if (visibleToUser) {
                videoView.seekTo(0L)
                startPlayback()
            }
        }
    }

    private fun startPlayback() {
        controlBinding?.playButton?.visibility = View.INVISIBLE
        videoView.start()
    }

    /** Start playback of the attached video if still assigned to same position */
    private fun startIfPositionMatches(position: Int) {
        controlBinding?.playButton?.visibility = View.INVISIBLE

        if (this.position != position) return

        binding.shortsPlayer.visibility = View.VISIBLE

        videoView.start()

        binding.shareShorts.visibility = View.VISIBLE

        // Compares against the adapterPosition given at construction, not the bound position.
        if (position == this@ShortsVideoViewHolder.adapterPosition) {
            shortsPlayerListener.onPlaybackEnded()
        }
        notifyListeners()
    }

    // ----------------- Release & stop helpers -----------------
    /** Reset to poster state (but keep loaded media if possible) */
    private fun resetToPoster() {
        // Loader and progress are shown again until the next DID_PLAY hides them.
        controlBinding?.playButton?.visibility = View.INVISIBLE
        binding.shareShorts.visibility = View.INVISIBLE
        val shortsContainer: FrameLayout = binding.shortsPlayer
        // pause/stop playback and hide player UI
        videoView.apply {
            stopPlayback()
            seekTo(0L)
        }
        shortsContainer.visibility = View.INVISIBLE

        // show loader and progress again
        binding.loader.visibility = View.VISIBLE
        binding.progressContainer.visibility = View.VISIBLE
    }

    /** If not loaded, cancel the pending loadJob */
    private fun stopPlaybackOrCancel() {
        // A loaded video is only rewound, and videoLoaded stays true, so the next play() skips the
        // catalog lookup. If nothing has loaded yet, only the pending fetch job is cancelled.
        if (videoLoaded) resetToPoster() else {
            loadJob?.cancel()
        }
    }

    private fun setVisibleToUser(visible: Boolean) {
        visibleToUser = visible
    }

    private fun notifyListeners() {
        shortsPlayerListener.onPositionChanged(media, position)
        shortsPlayerListener.onPlayerAttached(videoView, media)

    }

    private fun onItemClick() {
        media?.let { shortsPlayerListener.onItemClicked(it) }
    }

    // ----------------- Utilities -----------------

    companion object {
        fun getLayoutRes(): Int = R.layout.item_shorts_video
        fun createViewHolder(
            parent: ViewGroup,
            shortsPlayerListener: ShortsVH.ShortsPlayerListener,
            adapterPosition: Int
        ): ShortsVH {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(getLayoutRes(), parent, false)
            return ShortsVideoViewHolder(itemView, shortsPlayerListener, adapterPosition)
        }

    }
}
