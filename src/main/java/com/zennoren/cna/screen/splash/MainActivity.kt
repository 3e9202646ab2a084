/*
 * Plays a bundled video as a splash screen, then opens TvAuthActivity and finishes itself when
 * playback completes. Edge-to-edge drawing is enabled before super.onCreate, with an inset
 * callback that returns true without reading the insets. onPause stores the playback position and
 * onResume seeks back to it, so playback continues where it stopped rather than restarting.
 */
package com.zennoren.cna.screen.splash

import edgetoedge.EdgeToEdgeController

import com.zennoren.cna.databinding.ActivitySplashBinding

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import edgetoedgecompat.EdgeToEdgeControllerApi31

import com.zennoren.cna.R
import com.zennoren.cna.base.BaseActivity

class MainActivity : BaseActivity() {

    lateinit var binding: ActivitySplashBinding

    /**
     * Starts at 0, so the first onResume, which follows onCreate, seeks to the start and calls
     * start a second time.
     */
    private var savedPosition = START_POSITION

    override fun onCreate(savedInstanceState: Bundle?) {
        val controller = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            EdgeToEdgeControllerApi31(this)
        } else {
            EdgeToEdgeController(this)
        }
        controller.enable()

        super.onCreate(savedInstanceState)
        controller.setOnApplyInsets { insets ->
            return@setOnApplyInsets true
        }

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // An android.resource URI that addresses the raw video by its resource id, so the
        // VideoView loads it from the app package.
        val uri = "android.resource://$packageName/${R.raw.cna_explainers}"
        binding.ivSplashVideo.setVideoURI(Uri.parse(uri))
        binding.ivSplashVideo.start()
        binding.ivSplashVideo.setOnCompletionListener {
            // Calling finish after startActivity takes the splash off the back stack, so back from
            // the next screen does not return here.
            Intent(this@MainActivity, TvAuthActivity::class.java).let {
                startActivity(it)
                finish()
            }
        }
    }


    override fun onPause() {
        super.onPause()
         savedPosition = binding.ivSplashVideo.currentPosition
         binding.ivSplashVideo.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.ivSplashVideo.seekTo(savedPosition)
        binding.ivSplashVideo.start()
    }


    companion object {
        const val START_POSITION = 0
    }
}
