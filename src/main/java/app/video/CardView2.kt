package app.video

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.videoplayers.VideoPlayerView

/**
 * Base of the pooled inline players: VideoPlayerPool keeps Brightcove and YouTube views under this
 * type and pauses, detaches and destroys them through it. Fullscreen is VideoPlayerView's
 * (setFullscreen/onFullscreenEnter enter it, setPaused/onFullscreenExit leave it).
 *
 * The Brightcove view names its controls pauseVideo/resumeVideo/resumeFromAd/destroyPlayer, the
 * YouTube view pause/play/release; each name of a pair reaches the one the player overrides.
 */
abstract class CardView2(context: Context) : VideoPlayerView(context) {

    fun setFullscreen(view: View?, playing: Boolean, adsPlaying: Boolean) =
        enterFullscreen(view, playing, adsPlaying)

    fun onFullscreenEnter(view: View?, playing: Boolean, adsPlaying: Boolean) =
        enterFullscreen(view, playing, adsPlaying)

    fun setPaused(playing: Boolean, adsPlaying: Boolean) = exitFullscreen(playing, adsPlaying)

    fun onFullscreenExit(playing: Boolean, adsPlaying: Boolean) = exitFullscreen(playing, adsPlaying)

    /** Loads [video] into a player that loads by itself (the YouTube view). */
    fun load(
        video: Video2,
        lifecycleOwner: LifecycleOwner?,
        analyticsManager: AnalyticsManager,
        analyticsStateListener: AnalyticsStateListener?
    ) = loadVideo(video, lifecycleOwner, analyticsManager, analyticsStateListener)

    open fun loadVideo(
        video: Video2,
        lifecycleOwner: LifecycleOwner?,
        analyticsManager: AnalyticsManager,
        analyticsStateListener: AnalyticsStateListener?
    ) {
    }

    /** Another pooled player started: the player ends what it tracks for this one. */
    open fun onVideoDetached() {}

    open fun pauseVideo() {
        pause()
    }

    open fun pause() {
        pauseVideo()
    }

    open fun resumeVideo() {
        play()
    }

    override fun play() {
        resumeVideo()
    }

    open fun destroyPlayer() {
        release()
    }

    override fun release() {
        destroyPlayer()
    }

    open fun pauseForAd() {}

    open fun resumeFromAd() {}

    override fun resume() {
        resumeFromAd()
    }

    override fun restorePlayback() {
        pauseVideo()
    }

    open fun reset() {}

    open fun stop() {}
}
