/*
 * Plays one YouTube video full screen, with an ad tag built from values passed in the launching
 * intent. newIntent stores the video id, correlator and url as extras, and onCreate reads them
 * back under the same keys. onCreate then turns off automatic player initialisation and
 * initialises the player itself with fixed options, the video id and the built ad URL. Both the
 * close button and any exception thrown during initialisation finish the activity, and onDestroy
 * releases the player view.
 */
package com.zennoren.ui.fullScreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ActivityFullscreenBinding
import app.util.buildVastUrl
import app.util.hideSystemBars
import app.util.setupYouTubeView
import com.zennoren.util.AdsModel
import com.zennoren.util.AdsUnit2
import com.zennoren.util.AdsUnit4
import com.valnedor.androidyoutubeplayer.core.player.PlayerConstants
import com.valnedor.androidyoutubeplayer.core.player.YouTubePlayer
import com.valnedor.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.valnedor.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import ui.video.BaseActivity

class YouTubeFullscreenVideoActivity : BaseActivity() {
    private lateinit var binding: ActivityFullscreenBinding
    /**
     * Filled from the intent extras in onCreate and read only there, when the player is
     * initialised.
     */
    private var videoId: String = ""
    private var url: String = ""
    private var correlator: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityFullscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        hideSystemBars()
        videoId = intent.getStringExtra("EXTRA_YOUTUBE_VIDEO_ID").toString()
        url = intent.getStringExtra("EXTRA_URL").toString()
        correlator = intent.getStringExtra("EXTRA_CORRELATOR").toString()
        // Turned off so that the view waits for the explicit initialize call below, which supplies
        // the options, the video id and the ad tag.
        binding.youtubePlayerViewFullscreen.setEnableAutomaticInitialization(false)

        val playerView = binding.youtubePlayerViewFullscreen
        playerView.setupYouTubeView()
        binding.closeButton.setOnClickListener { finish() }
        // Initialise the player manually with its options, the video and the ad tag
        try {
            playerView.initialize(
                FullscreenPlayerListener(),
                IFramePlayerOptions.Builder()
                    .autoplay(1)
                    .rel(0)
                    .ccLoadPolicy(1)
                    .ivLoadPolicy(3)
                    .fullscreen(1)
                    .origin("https://www.portal.example")
                    .build(),
                videoId,
                buildVastUrl(
                    AdsModel(
                        url,
                        correlator,
                        AdsUnit2.YT_PFP.value,
                        AdsUnit4.SHORT_FORM.value
                    )
                )
            )
        } catch (e: Exception) {
            // Any exception while initialising closes the screen at once, leaving the user no
            // empty player to dismiss.
            finish()
        }
    }

    override fun onDestroy() {
        // Releases the player view before the activity goes away; binding is always set by this
        // point because onCreate assigns it first.
        binding.youtubePlayerViewFullscreen.release()
        super.onDestroy()
    }

    // region companion
    companion object IntentFactory {
        /**
         * The extra keys written here must match the keys onCreate reads, or the activity starts
         * with the wrong values.
         */
        fun newIntent(
            context: Context,
            youtubeVideoId: String,
            correlator: String,
            url: String
        ): Intent {
            val intent = Intent(context, YouTubeFullscreenVideoActivity::class.java)
            intent.putExtra("EXTRA_YOUTUBE_VIDEO_ID", youtubeVideoId)
            intent.putExtra("EXTRA_CORRELATOR", correlator)
            intent.putExtra("EXTRA_URL", url)
            return intent
        }
    }
    // endregion

    // region callbacks
    private class FullscreenPlayerListener : AbstractYouTubePlayerListener() {
        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
            super.onStateChange(youTubePlayer, state)
        }
    }
    // endregion
}
