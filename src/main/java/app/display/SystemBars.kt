/*
 * Top-level helpers that measure the system bars in pixels for padding content; each returns 0 if
 * anything in the lookup throws.
 */
package app.display

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.ViewConfiguration
import android.view.WindowInsets
import android.view.WindowManager

@SuppressLint("InternalInsetResource")
@Suppress("DEPRECATION")
fun getNavigationBarHeight(context: Context): Int {
    try {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // API 30 and up reads the bottom navigation-bar inset from the current window metrics.
        // Older levels look up the platform dimension instead, and a device with a permanent menu
        // key or a missing resource (id 0) counts as having no bar.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wm.currentWindowMetrics.windowInsets
                .getInsets(WindowInsets.Type.navigationBars()).run { bottom }
        } else {
            val hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
            context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                .takeIf { it > 0 && !hasMenuKey }
                ?.let { resourceId -> context.resources.getDimensionPixelSize(resourceId) }
                ?: 0
        }
    } catch (e: Exception) {
        return 0
    }
}

fun getStatusBarHeight(activity: Activity): Int {
    return try {
        val rectangle = Rect()
        val window = activity.window
        window.decorView.getWindowVisibleDisplayFrame(rectangle)
        // The top of the visible display frame matches the status bar height while the bar is
        // shown, and is 0 when it is hidden.
        rectangle.top
    } catch (e: Exception) {
        0
    }
}
