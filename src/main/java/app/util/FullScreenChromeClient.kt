/*
 * WebView chrome client that hands fullscreen video views to a FullscreenListener and forwards
 * file-picker requests to the activity. onShowCustomView stores the platform callback, which
 * onHideCustomView answers once and then clears, and a MediaPlayer completion runs the same exit
 * path. For uploads the pending ValueCallback stays in fileChooserCallback so the activity can
 * answer it when the result for FILE_CHOOSER_REQUEST_CODE returns.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class FullScreenChromeClient(
    val context: Context,
    val activity: Activity,
    val fullScreenListener: FullscreenListener
) : WebChromeClient(), MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener {

    private var originalOrientation = 0
    private var originalUiVisibility = 0

    private var customViewCallback: CustomViewCallback? = null
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback?) {
        // Saves the window's UI visibility and requested orientation before the listener switches
        // to fullscreen.
        originalUiVisibility = activity.window.decorView.systemUiVisibility
        originalOrientation = activity.requestedOrientation

        customViewCallback = callback

        // Go fullscreen
        fullScreenListener.onEnterFullscreen(view)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onHideCustomView() {
        // Revert to normal mode
        fullScreenListener.onExitFullscreen()
        // Tells WebView the custom view is gone; clearing the field afterwards means a repeated
        // hide does not call it twice.
        customViewCallback?.onCustomViewHidden()

        customViewCallback = null
    }

    override fun onPrepared(mp: MediaPlayer?) {
    }

    override fun onCompletion(mp: MediaPlayer?) {
        onHideCustomView()
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Update callback
        fileChooserCallback = filePathCallback
        // Accept any file type; the activity answers the callback with the picker's result
        val intent = fileChooserParams?.createIntent()?.apply {
            type = "*/*"
        } ?: return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        // Returning true tells WebView the callback will be answered later; with no params or
        // intent the default handling runs instead, while the callback is still stored.
        activity.startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE)
        return true
    }

    companion object {
        const val FILE_CHOOSER_REQUEST_CODE = 1001
    }
}
