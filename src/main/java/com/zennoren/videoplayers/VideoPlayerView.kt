/*
 * Moves a player's fullscreen view onto the host activity's window decor view and back, saving the
 * activity's orientation, system UI visibility and window flags before the move and putting them
 * back afterwards. enterFullscreen records the current state, attaches the view on a later
 * decor-view pass, pads it by the system bar heights and hides the system UI; exitFullscreen
 * restores the saved orientation and UI and detaches the view. Both end by calling play() if the
 * video was playing, otherwise resume() if ads were playing, so subclasses supply those hooks.
 */
package com.zennoren.videoplayers

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import insets.navigationBarHeight
import insets.statusBarHeight
import app.util.findActivity

abstract class VideoPlayerView(context: Context) : FrameLayout(context) {

    /**
     * Set true only once the deferred attach in enterFullscreen has run, and set false again in
     * exitFullscreen.
     */
    var fullscreen: Boolean = false
    var savedUiVisibility: Int = 0
    var savedOrientation: Int = 0
    /**
     * Captured in hideSystemUi just before the flags are replaced; a second hideSystemUi call
     * without an exit in between would save the fullscreen flags here instead.
     */
    var savedWindowFlags: Int = 0

    /**
     * Resolved on first access and reused after that, so the activity is looked up from the
     * context at most once.
     */
    private val activityLazy = lazy { context.findActivity() }

    private val activity: Activity?
        get() = activityLazy.value

    /**
     * Non-null from the moment enterFullscreen accepts a view until exitFullscreen clears it;
     * enterFullscreen reads a non-null value as a request to leave fullscreen.
     */
    private var fullscreenView: View? = null

    // Pauses the video or ad that is currently playing.
    abstract fun restorePlayback()
    abstract fun resume()
    abstract fun play()
    abstract fun release()

    fun showSystemUi() {
        activity?.let { currentActivity ->
            val windowParams = currentActivity.window.attributes
            val decorView = currentActivity.window.decorView

            // Q and below use the legacy visibility flags and window flags; newer releases go
            // through the insets controller only.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                decorView?.systemUiVisibility = savedUiVisibility

                currentActivity.actionBar?.show()
                windowParams.flags = savedWindowFlags
            } else {
                decorView?.windowInsetsController?.show(WindowInsets.Type.statusBars())
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun exitFullscreen(playing: Boolean, adsPlaying: Boolean) {
        activity?.let {
            it.requestedOrientation = savedOrientation
        }
        showSystemUi()
        (activity?.window?.decorView as? FrameLayout)?.removeView(fullscreenView)
        fullscreenView = null
        fullscreen = false
        // Playing video takes priority; resume() is only called when the video was not playing but
        // ads were.
        if (playing) {
            play()
        } else {
            if (adsPlaying) {
                resume()
            }
        }
    }

    fun enterFullscreen(view: View?, playing: Boolean, adsPlaying: Boolean) {
        activity?.let { currentActivity ->
            if (fullscreenView != null) {
                exitFullscreen(playing, adsPlaying)
                return
            }
            savedUiVisibility = currentActivity.window.decorView.systemUiVisibility
            savedOrientation = currentActivity.requestedOrientation
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                currentActivity.window.decorView.windowInsetsController?.show(WindowInsets.Type.statusBars())
            }
            // Unspecified lets the system choose the orientation while fullscreen; the value saved
            // above is restored on exit.
            currentActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            fullscreenView = view?.apply {
                setBackgroundColor(Color.BLACK)
            }

            // Deferred to the decor view's queue, so attaching, padding and hiding happen after
            // this call returns, and fullscreen stays false until then.
            currentActivity.window.decorView.post {
                (fullscreenView as? FrameLayout)?.apply {
                    val params = LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    layoutParams = params
                }

                (currentActivity.window.decorView as FrameLayout).addView(fullscreenView)
                // Top padding is the status bar height and bottom padding is the navigation bar
                // height; for example, 24 and 48 px keep the content clear of both bars.
                fullscreenView?.setPadding(
                    0,
                    currentActivity.statusBarHeight(),
                    0,
                    currentActivity.navigationBarHeight()
                )
                fullscreen = true
                hideSystemUi()
                if (playing) {
                    play()
                } else if (adsPlaying) {
                    resume()
                }
            }
        }
    }

    fun hideSystemUi() {
        activity?.let {
            val windowParams = it.window.attributes
            val decorView = it.window.decorView

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                // Hides the status bar
                decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

                it.actionBar?.hide()
                // Saved right before being replaced, so that showSystemUi can write the previous
                // flags back on Q and below.
                savedWindowFlags = windowParams.flags
                val newWindowFlags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                windowParams.flags = newWindowFlags
            } else {
                decorView?.windowInsetsController?.hide(WindowInsets.Type.statusBars())
            }
        }
    }
}
