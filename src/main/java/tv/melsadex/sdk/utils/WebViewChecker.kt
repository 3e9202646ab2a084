package tv.melsadex.sdk.utils

import android.content.Context

import androidx.webkit.WebViewCompat

import tv.melsadex.sdk.utils.logger.MelsadexLog

/**
 * Helper to verify WebView availability on the device.
 */
object WebViewChecker {

    private const val TAG = "WebViewChecker"

    /**
     * Checks if WebView is available on this device by looking up the current WebView package.
     *
     * @param context Context used for the lookup
     * @return true if WebView is available, false otherwise
     */
    fun isWebViewAvailable(context: Context): Boolean {
        // Null means no current WebView package was found. Only nullness matters here; the package
        // details are not used.
        val packageInfo = WebViewCompat.getCurrentWebViewPackage(context)
        return if (packageInfo == null) {
            // Logged on every call that finds no package.
            MelsadexLog.e(TAG, "WebView is not available on this device: no WebView package installed")
            false
        } else {
            true
        }
    }
}
