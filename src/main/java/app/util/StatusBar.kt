/*
 * Colours and styles the system bars and toggles immersive mode for an Activity. When
 * isApi35OrLater holds, the status bar colour is painted as the background of the top content
 * view; otherwise it goes to window.statusBarColor. Both colour helpers also set the navigation
 * bar colour. hideSystemBars returns the prior behaviour or visibility flags, and the caller must
 * pass that value back to showSystemBars to restore the bars.
 */
package app.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.children
import com.zennoren.R
import com.zennoren.util.StatusBarState

internal fun Activity.setStatusBarColor2(
    @ColorInt color: Int,
    isLightAppearance: Boolean = isDayMode(),
    isTransparent: Boolean = false
) {
    val contentLayout = findViewById<ViewGroup>(android.R.id.content)
    // First child of the content frame, or the frame itself when it has none
    val topLevelContainer = contentLayout?.children?.firstOrNull() ?: contentLayout

    // Transparent mode replaces only the status bar colour; the color argument still reaches the
    // navigation bar at the end.
    if (isTransparent) {
        if (isApi35OrLater) {
            topLevelContainer?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        } else {
            window.statusBarColor = android.graphics.Color.TRANSPARENT
        }
    } else {
        if (isApi35OrLater) {
            topLevelContainer?.setBackgroundColor(color)
        } else {
            window.statusBarColor = color
        }
    }

    val controller = WindowCompat.getInsetsController(window, window.decorView)

    // Light bar icons are used only when requested and shouldForceDarkSystemBars is false; status
    // and navigation bars always share this setting.
    val shouldUseLightAppearance = isLightAppearance && !shouldForceDarkSystemBars()

    controller.isAppearanceLightStatusBars = shouldUseLightAppearance
    controller.isAppearanceLightNavigationBars = shouldUseLightAppearance

    // Asks the framework to dispatch insets to the container again after its background changed.
    topLevelContainer?.let { ViewCompat.requestApplyInsets(it) }
    setNavigationBarColor2(color)
}

fun Activity.setStatusBarBackground(@ColorInt color: Int) {
    if (isApi35OrLater) {
        val contentLayout = findViewById<ViewGroup>(android.R.id.content)?.children
            ?.firstOrNull()
        contentLayout?.setBackgroundColor(color)
    } else {
        window.statusBarColor = color
    }
    setNavigationBarColor2(color)
}

internal fun Activity.setStatusBarStyle(style: StatusBarState) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (style == StatusBarState.DARK) {
            // DARK clears the appearance bits in mask 8 and any other state sets them; both paths
            // give the window the colorBlack30 background.
            window.insetsController?.setSystemBarsAppearance(0, 8)
            window.setBackgroundDrawableResource(R.color.colorBlack30)
            return
        }
        window.insetsController?.setSystemBarsAppearance(8, 8)
        window.setBackgroundDrawableResource(R.color.colorBlack30)
        return
    }
    val view = window.decorView.rootView
    if (style == StatusBarState.DARK) {
        // Below API 30, DARK clears flag 8192 and LIGHT sets it; any other state leaves the flags
        // and background unchanged.
        view.systemUiVisibility = view.systemUiVisibility and 8192.inv()
        window.setBackgroundDrawableResource(R.color.colorBlack30)
    } else if (style == StatusBarState.LIGHT) {
        view.systemUiVisibility = view.systemUiVisibility or 8192
        window.setBackgroundDrawableResource(R.color.colorBlack30)
    }
}

internal fun Activity.hideSystemBars(): Int {
    if (isApi30OrLater) {
        @Suppress("INACCESSIBLE_TYPE") val insetsController = window.insetsController
        // Returns the current behaviour, or SYSTEM_UI_FLAG_VISIBLE when the window has no insets
        // controller, so showSystemBars can restore it.
        val defaultBehavior =
            insetsController?.getSystemBarsBehavior() ?: View.SYSTEM_UI_FLAG_VISIBLE
        insetsController?.apply {
            hide(WindowInsets.Type.systemBars())
            systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        return defaultBehavior
    } else {
        @Suppress("DEPRECATION")
        val defaultBehavior = window.decorView.systemUiVisibility
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
        return defaultBehavior
    }
}

internal fun Activity.showSystemBars(defaultBehavior: Int) {
    if (isApi30OrLater) {
        window.insetsController?.apply {
            show(WindowInsets.Type.systemBars())
            // The saved value is a behaviour on API 30 and later but visibility flags below it, so
            // it must come from hideSystemBars on the same device.
            systemBarsBehavior = defaultBehavior
        }
    } else {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = defaultBehavior
    }
}

fun Activity.setNavigationBarColor2(color: Int) {
    window.navigationBarColor = color
}
