/*
 * Wraps a YouTubePlayerView in the fullscreen-capable base view and mirrors the player's playback
 * and ad states into the playing and adsPlaying flags. initialize must be called once with a video
 * and an optional lifecycle owner. It registers the lifecycle observer, routes the player's
 * fullscreen callbacks to the base enter and exit methods, and starts the player with the video's
 * id and start time. On lifecycle pause the flags are remembered and playback is stopped; on
 * resume an ad is restarted in preference to the video. Control calls do nothing until the
 * listener has handed over the YouTubePlayer.
 */
package com.zennoren.videoplayers.youtube

import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zennoren.util.setupYouTubeView
import com.zennoren.videoplayers.VideoPlayerView
import com.valnedor.androidyoutubeplayer.core.player.PlayerConstants.AdsState
import com.valnedor.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.valnedor.androidyoutubeplayer.core.player.YouTubePlayer
import com.valnedor.androidyoutubeplayer.core.player.views.YouTubePlayerView
import media.VideoSource
import utils.logError

class YTVideoPlayerView(context: Context) : VideoPlayerView(context) {

    private val youTubePlayerView = YouTubePlayerView(context)
    /**
     * Null until the listener callback stores a player; every control method uses a safe call, so
     * calls made before that are dropped.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * Guards initialize so that the observer and the listeners are registered only once per view.
     */
    private var initialized = false
    private var playing = false
    private var adsPlaying = false
    /**
     * Snapshot taken in onPause and consumed and cleared in onResume.
     */
    private var wasPlaying = false
    private var wasAdsPlaying = false
    private var video: VideoSource? = null
    private var lifecycleOwner: LifecycleOwner? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            // If both were true, only resumeAds is called; the video is not restarted as well.
            if (wasAdsPlaying) {
                resumeAds()
            } else if (wasPlaying) {
                playVideo()
            }
            // Cleared so that a later resume without a pause in between restarts nothing.
            wasPlaying = false
            wasAdsPlaying = false
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            // Taken before restorePlayback so the snapshot reflects what was running at the moment
            // of pausing.
            wasAdsPlaying = adsPlaying
            wasPlaying = playing
            restorePlayback()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // Unregisters itself so that no further lifecycle callbacks reach this view.
            lifecycleOwner?.lifecycle?.removeObserver(this)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }
    }

    init {
        youTubePlayerView.setupYouTubeView()

        addView(youTubePlayerView)
        // Turned off so the player is only set up through the explicit call in initialize.
        youTubePlayerView.enableAutomaticInitialization = false
    }

    fun playVideo() {
        youTubePlayer?.play()
    }

    fun resumeAds() {
        youTubePlayer?.b()
    }

    override fun restorePlayback() {
        // Each flag is checked separately, so when both are true, ads and video are both paused.
        if (adsPlaying) {
            pauseAds()
        }
        if (playing) {
            pause()
        }
    }

    override fun resume() {
        resumeAds()
    }

    override fun play() {
        playVideo()
    }

    override fun release() {
        youTubePlayerView.l()
    }

    override fun onDetachedFromWindow() {
        // Stops playback whenever the view leaves its window, for example when it is removed from
        // a list.
        restorePlayback()
        super.onDetachedFromWindow()
    }

    fun initialize(video: VideoSource, owner: LifecycleOwner?) {
        // A second call returns at once and ignores the new video and owner.
        if (initialized) return
        initialized = true
        lifecycleOwner = owner
        owner?.lifecycle?.addObserver(lifecycleObserver)

        this.video = video

        youTubePlayerView.g(object : ge.b_2 {
            override fun a(fullscreenView: View, exitFullscreen: () -> Unit) {
                // Passes the current flags so the base class restarts whatever was running after
                // moving the view.
                enterFullscreen(fullscreenView, playing, adsPlaying)
            }

            override fun b() {
                exitFullscreen(playing, adsPlaying)
            }
        })
        // Any exception from the player setup is logged and swallowed; initialized is already
        // true, so calling initialize again will not retry.
        try {
            youTubePlayerView.h(
                object : ge.a_2() {
                    override fun b(
                        youTubePlayer: YouTubePlayer,
                        state: PlayerState
                    ) {
                        // PLAYING is the only state that sets playing true; states that are not
                        // listed leave the previous value unchanged.
                        when (state) {
                            PlayerState.PAUSED -> {
                                playing = false
                            }

                            PlayerState.PLAYING -> {
                                playing = true
                            }

                            PlayerState.UNSTARTED -> {
                                playing = false
                            }

                            PlayerState.ENDED -> {
                                playing = false
                            }

                            else -> {
                                // do nothing
                            }
                        }
                    }

                    override fun o(youTubePlayer: YouTubePlayer) {
                        // From here on the control methods reach this player.
                        this@YTVideoPlayerView.youTubePlayer = youTubePlayer
                    }

                    override fun p(
                        youTubePlayer: YouTubePlayer,
                        adsState: AdsState
                    ) {
                        // Start and resume set adsPlaying; the completion, skip and pause states
                        // clear it, and any other state leaves it unchanged.
                        when (adsState) {
                            AdsState.ADS_STARTED,
                            AdsState.ADS_RESUME -> {
                                adsPlaying = true
                            }

                            AdsState.ADS_COMPLETE,
                            AdsState.ADS_SKIP,
                            AdsState.ADS_ALL_COMPLETE,
                            AdsState.ADS_PAUSE -> {
                                adsPlaying = false
                            }

                            else -> {
                                // do nothing
                            }
                        }
                    }
                },
                he.a_2.a_3()
                    .j(0)
                    .e(1)
                    .g(3)
                    .h(1)
                    .f(1)
                    .c(0)
                    .i("https://www.portal.example")
                    .d(),
                video.videoId(),
                video.startTime()
            )
        } catch (e: Exception) {
            logError(e)
        }
    }

    fun pauseAds() {
        youTubePlayer?.d()
    }

    fun pause() {
        youTubePlayer?.pause()
    }
}
