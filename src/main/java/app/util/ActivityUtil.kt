package app.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Context helpers for callers that pass the context as an argument. */
object ActivityUtil {
    fun isDarkModeEnabled(context: Context): Boolean = context.isNightModeActive

    fun isNightMode(context: Context): Boolean = context.isNightMode()

    /** Only a debuggable build treats a host as a debug host. */
    fun isDebugHost(context: Context, host: String?): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 && !host.isNullOrEmpty()

    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message.orEmpty(), Toast.LENGTH_SHORT).show()
    }
}

object ContextUtil {
    /** WebView darkening follows the web page's own theme from Android 13 on. */
    fun shouldUseAlgorithmicDarkening(): Boolean = isApi33OrLater

    fun openExternalUrl(context: Context, url: String?) = context.openInBrowser(url)

    fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

    fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}

object LogUtil {
    fun logException(throwable: Throwable) = throwable.reportException()
}
