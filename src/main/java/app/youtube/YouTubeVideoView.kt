/*
 * A card that embeds a YouTube player and keeps playback in step with the host lifecycle, the
 * window and fullscreen changes. loadVideo runs once: it registers the lifecycle observer and a
 * fullscreen listener, then initializes the player with a listener that records ads and playback
 * state in the playing and adsPlaying flags. The player reference arrives only in onReady, so
 * every control method does nothing until then. The lifecycle observer, the fullscreen callbacks
 * and pause() all read those flags to decide whether to suspend, pause, stop or resume.
 */
package app.youtube

import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util.isTablet
import app.util.reportException
import app.util.setupYouTubeView
import app.video.AnalyticsStateListener
import app.video.CardView2 as CardView
import app.video.Video2 as Video
import com.zennoren.R
import com.zennoren.analytics.AnalyticsManager
import com.valnedor.androidyoutubeplayer.core.player.PlayerConstants.AdsState
import com.valnedor.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.valnedor.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.valnedor.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener as AbstractPlayerListener
import com.valnedor.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.valnedor.androidyoutubeplayer.core.player.options.IFramePlayerOptions as PlayerOptions
import com.valnedor.androidyoutubeplayer.core.player.YouTubePlayer

class YouTubeVideoView(context: Context) : CardView(context) {
    /**
     * Null until the player reports ready; the play, pause and stop helpers use safe calls, so
     * they do nothing before that.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * Set on the first loadVideo call so the player is initialized only once per view.
     */
    private var videoLoaded = false
    private var playing = false
    private var adsPlaying = false
    private var wasPlayingBeforePause = false
    private var adsWerePlayingOnPause = false
    private var currentVideo: Video? = null
    private var lifecycleOwner: LifecycleOwner? = null

    private val playerView = YouTubePlayerView(context)

    private val playAdsButton = getPlayAdsButton()
    private val overlayView = getOverlayView()

    // Remembers what was playing on pause and restores it on resume
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            // The flags are copied before pause() so that state callbacks fired by pausing cannot
            // clear what was playing.
            adsWerePlayingOnPause = adsPlaying
            wasPlayingBeforePause = playing
            pause()
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            // If ads were playing at pause, the player is stopped instead of resumed; otherwise
            // regular playback resumes only if it was running.
            if (adsWerePlayingOnPause) {
                stopPlayer()
            } else if (wasPlayingBeforePause) {
                playVideo()
            }
            // Cleared so a later resume without a matching pause does not act on stale flags.
            wasPlayingBeforePause = false
            adsWerePlayingOnPause = false
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            lifecycleOwner?.lifecycle?.removeObserver(this)
        }
    }

    init {
        playerView.setupYouTubeView()
        addView(playerView)

        addView(playAdsButton)
        addView(overlayView)

        // Automatic initialization is off so the player starts only through the explicit
        // initialize call in loadVideo.
        playerView.setEnableAutomaticInitialization(false)
        playAdsButton.isVisible = false
    }

    private fun getOverlayView(): View {
        return View(context).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            setOnClickListener {
                // Before the player is ready a tap does nothing and the overlay stays in place.
                youTubePlayer?.let {
                    it.play()
                    isVisible = false
                }
            }
        }
    }

    private fun getPlayAdsButton(): ImageView {
        return ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.dp_50),
                WRAP_CONTENT
            ).also {
                it.gravity = Gravity.CENTER
            }

            setImageResource(R.drawable.ic_yt_play_ads)
        }
    }

    // Adds horizontal spacing around videos that are taller than wide
    private fun setPadding(video: Video) {
        // A missing dimension counts as 0, so a video without a known size never gets padding.
        val width = video.width ?: 0
        val height = video.height ?: 0
        // Only portrait videos get side padding, for example 720x1280; a landscape video such as
        // 1280x720 keeps its current padding.
        if (width < height) {
            val padding =
                context.resources.getDimensionPixelOffset(
                    when {
                        video.useDefaultSpacing -> R.dimen.yt_portrait_video_spacing
                        // Tablets use the same spacing as videos marked for default spacing; every
                        // other device gets the foldable spacing.
                        context.isTablet -> R.dimen.yt_portrait_video_spacing
                        else -> R.dimen.yt_portrait_video_foldable_device_spacing
                    }
                )
            setPadding(padding, 0, padding, 0)
        }
    }

    override fun loadVideo(
        video: Video,
        lifecycleOwner: LifecycleOwner?,
        analyticsManager: AnalyticsManager,
        analyticsStateListener: AnalyticsStateListener?
    ) {
        // Any later call is ignored, even with a different video.
        if (videoLoaded) {
            return
        }
        videoLoaded = true
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
        currentVideo = video

        playerView.addFullscreenListener(object : FullscreenListener {
            override fun onExitFullscreen() {
                // Passes the flag values as they are when the callback fires, not when it was
                // registered.
                onFullscreenExit(playing, adsPlaying)
            }

            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                onFullscreenEnter(fullscreenView, playing, adsPlaying)
            }
        })

        try {
            val width = video.width?.toInt()?.takeIf { it > 0 }
            // Height is kept only when width is also valid, and the call below passes width only
            // when height is set, so both sizes are passed or neither is; width 1280 with height 0
            // sends null for both.
            val height = video.height?.toInt()?.takeIf { it > 0 }?.takeIf { width != null }
            playerView.initialize(
                object : AbstractPlayerListener() {
                    override fun onAdsStateChange(youTubePlayer: YouTubePlayer, adsState: AdsState) {
                        when (adsState) {
                            AdsState.ADS_STARTED, AdsState.ADS_RESUME -> {
                                adsPlaying = true
                                playAdsButton.isVisible = false
                            }
                            // When an ad ends, pauses or is skipped, the play-ads button is shown,
                            // and tapping it stops the player and hides the button.
                            AdsState.ADS_COMPLETE, AdsState.ADS_PAUSE,
                            AdsState.ADS_ALL_COMPLETE, AdsState.ADS_SKIP -> {
                                adsPlaying = false
                                playAdsButton.isVisible = true
                                playAdsButton.setOnClickListener {
                                    stopPlayer()
                                    playAdsButton.isVisible = false
                                }
                            }
                            else -> {}
                        }
                    }

                    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
                        when (state) {
                            PlayerState.PAUSED, PlayerState.UNSTARTED, PlayerState.ENDED ->
                                playing = false
                            // Any start of regular playback hides the play-ads button.
                            PlayerState.PLAYING -> {
                                playing = true
                                playAdsButton.isVisible = false
                            }
                            else -> {}
                        }
                    }

                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        this@YouTubeVideoView.youTubePlayer = youTubePlayer
                    }
                },
                PlayerOptions.Builder()
                    .rel(0)
                    .controls(1)
                    .ivLoadPolicy(3)
                    .modestBranding(1)
                    .fullscreen(1)
                    .autoplay(0)
                    .origin("https://www.newsportal.example")
                    .build(),
                video.videoId,
                video.adsUrl,
                if (height == null) null else width,
                height
            )

            // If initialize throws, the exception is reported and the padding and sizing steps are
            // skipped.
            setPadding(video)
            playerView.matchParent()
        } catch (e: Exception) {
            reportException(e)
        }
    }

    fun suspendVideo() {
        youTubePlayer?.suspendPlayback()
    }

    override fun pauseVideo() {
        youTubePlayer?.pause()
    }

    fun playVideo() {
        youTubePlayer?.play()
    }

    fun stopPlayer() {
        youTubePlayer?.stop()
    }

    override fun pause() {
        // Both checks can apply, so an ad is suspended and the video paused in the same call.
        if (adsPlaying) suspendVideo()
        if (playing) pauseVideo()
    }

    override fun reset() {
    }

    override fun play() {
        playVideo()
    }

    override fun release() {
        playerView.release()
    }

    override fun stop() {
        stopPlayer()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Padding is recomputed because the spacing dimensions and the tablet check can change
        // with the configuration.
        currentVideo?.let { setPadding(it) }
    }

    override fun onDetachedFromWindow() {
        // Playback is paused before the view leaves the window so it does not keep playing off
        // screen.
        pause()
        super.onDetachedFromWindow()
    }
}
