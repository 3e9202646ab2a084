/*
 * Shows a web page's fullscreen video on top of the host activity, and passes the page's
 * file-picker requests on to another object. When the page asks for fullscreen, onShowCustomView
 * saves the window's UI visibility and requested orientation, then posts attachCustomView. That
 * method adds the page's view to the decor view, pads it clear of the system bars and hides the
 * status bar. onHideCustomView reverses these steps: it restores orientation and bars, removes the
 * view and notifies WebView through the stored callback. The saved fields are shared between these
 * calls, so each show relies on its matching hide to put the window back.
 */
package app.display

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnErrorListener
import android.media.MediaPlayer.OnPreparedListener
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

class FullscreenVideoClient(
    private val context: Context,
    private val activity: Activity?
) : WebChromeClient(), OnPreparedListener, OnCompletionListener, OnErrorListener {
    /**
     * Becomes true only once attachCustomView has added the view, and false again in
     * onHideCustomView; only this class can set it.
     */
    var isCustomViewVisible = false
        private set
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    /**
     * These hold the window state from before fullscreen; originalWindowFlags is filled in by
     * hideSystemBars on the pre-R path, not by onShowCustomView.
     */
    private var originalSystemUiVisibility = 0
    private var originalOrientation = 0
    private var originalWindowFlags = 0

    /**
     * Keeps the last callback WebView passed to onShowFileChooser, readable from outside so the
     * code handling the chooser result can deliver the picked URIs.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
        private set

    @Suppress("DEPRECATION")
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        if (activity == null) return
        // Saving only when no view is attached keeps a second call from overwriting the saved
        // state with fullscreen values.
        if (customView == null) {
            originalSystemUiVisibility = activity.window.decorView.systemUiVisibility
            originalOrientation = activity.requestedOrientation
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Reveal the status bar
            val controller = activity.window.decorView.windowInsetsController
            if (controller != null) {
                controller.show(WindowInsets.Type.statusBars())
            }
        }

        // Lets orientation follow the device while the video plays; onHideCustomView puts back
        // originalOrientation.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // A show request while a view is already attached acts as a toggle: the current view is
        // torn down and the new one is not attached.
        if (customView != null) {
            onHideCustomView()
            return
        }
        customView = view
        customView?.setBackgroundColor(Color.BLACK)
        customViewCallback = callback
        // Attaching is posted to the decor view's queue, so it runs on a later pass of the main
        // thread rather than inside WebView's callback.
        val parentView = activity.window.decorView
        (parentView as? View)?.post { attachCustomView() }
    }

    private fun attachCustomView() {
        // Layout params are set only when the page's view is a FrameLayout; other view types are
        // added with whatever params they already have.
        val innerLayout = customView as? FrameLayout
        val outerLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        outerLayoutParams.gravity = Gravity.CENTER_VERTICAL
        innerLayout?.layoutParams = outerLayoutParams
        val parentView = activity?.window?.decorView
        (parentView as FrameLayout).addView(customView)
        // Top and bottom padding keep the video clear of the status and navigation bars; both
        // helpers return 0 if measuring fails.
        customView?.setPadding(
            0,
            getStatusBarHeight(activity!!),
            0,
            getNavigationBarHeight(activity)
        )
        isCustomViewVisible = true
        hideSystemBars()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onHideCustomView() {
        if (activity == null) return
        // Restore the original orientation
        activity.requestedOrientation = originalOrientation
        showSystemBars()
        // Treats the decor view as a FrameLayout, the same way attachCustomView does when adding
        // the view.
        val parentView = activity.window.decorView as FrameLayout
        parentView.removeView(customView)
        customView = null
        // Tells WebView that fullscreen has ended; clearing the callback afterwards means it is
        // invoked once per show.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        isCustomViewVisible = false
    }

    @Suppress("DEPRECATION")
    fun showSystemBars() {
        if (activity == null) return
        val attr = activity.window.attributes
        val decorView = activity.window.decorView
        // On API 30 and up only the status bar is toggled through WindowInsetsController; older
        // levels restore the saved UI visibility, window flags and action bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            decorView.windowInsetsController?.show(WindowInsets.Type.statusBars())
        } else {
            decorView.systemUiVisibility = originalSystemUiVisibility
            activity.actionBar?.show()
            attr.flags = originalWindowFlags
            activity.window.attributes = attr
        }
    }

    @Suppress("DEPRECATION")
    fun hideSystemBars() {
        if (activity == null) return
        val attr = activity.window.attributes
        val decorView = activity.window.decorView
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            decorView.windowInsetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            activity.actionBar?.hide()
            // The current flags are saved just before being replaced, so showSystemBars can write
            // them back.
            originalWindowFlags = attr.flags
            attr.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
            activity.window.attributes = attr
        }
    }

    override fun onPrepared(mediaPlayer: MediaPlayer?) {}
    /**
     * When playback ends, fullscreen is left the same way as when the page exits it.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        onHideCustomView()
    }

    /**
     * Returning false reports the error as unhandled, so MediaPlayer goes on to call the
     * completion listener, which leaves fullscreen.
     */
    override fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    /*
     * File chooser
     */
    interface FileChooserCallback {
        /**
         * The Boolean returned here becomes onShowFileChooser's result, which tells WebView
         * whether a chooser is now in progress.
         */
        fun handleChooserIntent(outerIntent: Intent): Boolean
    }

    private var fileChooserCallback: FileChooserCallback? = null

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        this.filePathCallback = filePathCallback
        // The MIME type is widened to any type, whatever the page asked for.
        val innerIntent = fileChooserParams?.createIntent()?.apply { type = "*/*" }
        if (innerIntent != null) {
            // With no callback registered this returns false, so WebView treats the request as not
            // handled.
            return fileChooserCallback?.handleChooserIntent(innerIntent) ?: false
        }
        // Reached only when no params were given or createIntent returned null.
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }

    fun setFileChooserCallback(fileChooserCallback: FileChooserCallback) {
        this.fileChooserCallback = fileChooserCallback
    }
}
