package app.video

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.videoplayers.VideoType
import com.zennoren.videoplayers.brightcove.BrightcoveVideoPlayerView
import app.youtube.YouTubeVideoView
import app.util.detachFromParent

/**
 * A pool to manage the video player view instances, keyed by contentId
 * */
class VideoPlayerPool : PlayerChangedListener {

    /**
     * One view per contentId; an entry leaves only through releasePlayer.
     */
    private val players = mutableMapOf<String, CardView2>()

    /**
     * Must be assigned before getOrCreatePlayer, which reads it for every new player.
     */
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Calls onVideoDetached on every other pooled player, YouTube ones included.
     */
    override fun pauseOtherPlayers(contentId: String) {
        for ((contentId2, view) in players) {
            if (contentId != contentId2) {
                view.onVideoDetached()
            }
        }
    }

    /**
     * Get an existing player by contentId, or create and store a new instance of
     * BrightcoveVideoPlayerView or YouTubeVideoView.
     *
     * @param video The video item to use
     * @param context The context of the video player
     * @param lifecycleOwner The lifecycleOwner to get this view's Lifecycle and be aware of lifecycle changes
     * @param analyticsStateListener The listener for external video analytics events
     *
     * @return A CardView2 instance of video player view
     */
    fun getOrCreatePlayer(
        video: app.video.Video2,
        context: Context, lifecycleOwner: LifecycleOwner? = null,
        analyticsStateListener: AnalyticsStateListener? = null
    ): CardView2 {
        // An existing player is returned unchanged. The video, owner and listener passed on later
        // calls are ignored.
        var player = players[video.contentId]
        if (player == null) {
            // The new player is stored before it is bound
            if (video.type == VideoType.TYPE_YOUTUBE) {
                // YouTube players get neither the player-changed callback nor a lifecycle
                // observer, so only releasePlayer frees them.
                val youTubePlayer = YouTubeVideoView(context)
                players[video.contentId] = youTubePlayer
                youTubePlayer.load(video, lifecycleOwner, analyticsManager, analyticsStateListener)
                return youTubePlayer
            }
            val brightcovePlayer = BrightcoveVideoPlayerView(context)
            player = brightcovePlayer
            brightcovePlayer.setPlayerChangedCallback(this@VideoPlayerPool)
            players[video.contentId] = brightcovePlayer
            brightcovePlayer.bindVideo(video, lifecycleOwner, analyticsManager, analyticsStateListener)
            // With no lifecycleOwner nothing is observed, and the player stays pooled until
            // releasePlayer.
            observeLifecycle(video, brightcovePlayer, lifecycleOwner)
        }
        return player
    }

    /**
     * Observe the lifecycle changes of the current active player instance
     *
     * @param video The video item to use
     * @param player BrightcoveVideoPlayerView instance
     * @param lifecycleOwner The lifecycleOwner to get this view's Lifecycle and be aware of lifecycle changes
     *
     * */
    private fun observeLifecycle(
        video: Video2,
        player: BrightcoveVideoPlayerView,
        lifecycleOwner: LifecycleOwner?
    ) {
        // Call addObserver() with the LifecycleObserver class as an argument
        lifecycleOwner?.lifecycle?.addObserver(
            PlayerLifecycleObserver(
                player,
                this,
                video,
                lifecycleOwner
            )
        )
    }

    fun pausePlayer(contentId: String) {
        players[contentId]?.pauseVideo()
    }

    fun pauseAllPlayers() = pausePlayers(players.keys)

    fun pausePlayers(contentIds: Set<String>) {
        for (contentId in contentIds) {
            players[contentId]?.pauseVideo()
        }
    }

    /**
     * Destroys before removing; an unknown contentId is a no-op.
     */
    fun releasePlayer(contentId: String) {
        players[contentId]?.destroyPlayer()
        players.remove(contentId)
    }

    /*
    * A lifecycle observer that manages the player lifecycle
    * */
    class PlayerLifecycleObserver(
        val player: CardView2, private val pool: VideoPlayerPool,
        private val video: Video2, private val lifecycleOwner: LifecycleOwner
    ) : DefaultLifecycleObserver {

        private var parentView: ViewGroup? = null

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // Fully release the player together with the lifecycle owner
            pool.releasePlayer(video.contentId)
            // Removed so the released player receives no further lifecycle callbacks.
            lifecycleOwner.lifecycle.removeObserver(this)
        }

        /**
         * On pause the player leaves the view tree and its parent is remembered, so onResume can
         * put it back. A player with no ViewGroup parent is not re-added.
         */
        override fun onPause(owner: LifecycleOwner) {
            // Pause the video playback
            player.pauseVideo()

            // Store the parent view of the player
            parentView = player.parent as? ViewGroup?

            // Detach the player from the parent
            player.detachFromParent()
            super.onPause(owner)
        }

        /**
         * Detaching first matters because addView throws when the child still has a parent.
         */
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)

            // Detach the player from the parent before attaching it again
            player.detachFromParent()
            // Add the player again to the previous parent view group
            parentView?.addView(player)
        }

    }

}
