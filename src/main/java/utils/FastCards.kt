package utils

import android.app.Activity
import android.content.Context
import app.util.isNightModeActive
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import app.util.ActivityUtil
import app.util.adBrandFromType
import app.util.setStatusBarColor2

/**
 * Helpers of the Fast cards screen (ShortFormFragment): status bar, screen size, ad placement and
 * video durations.
 */

/** True while the fragment still has its activity, so it may show things on it. */
fun Fragment.isSafe(): Boolean = isAdded && !isDetached && activity != null

fun Fragment.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.isDarkMode(): Boolean = isNightModeActive

fun Context.isNetworkAvailable(): Boolean = ActivityUtil.isNetworkAvailable(this)

fun Activity.applyStatusBarColor(@ColorInt color: Int, isDarkMode: Boolean) =
    setStatusBarColor2(color, isLightAppearance = !isDarkMode)

fun Activity.updateStatusBarColor(@ColorInt color: Int, isVisible: Boolean, isLightAppearance: Boolean) {
    if (isVisible) setStatusBarColor2(color, isLightAppearance = isLightAppearance)
}

/** The Fast ads are the core site's. */
fun adBrand(): String = adBrandFromType(0)

/** Sizes a native Fast ad may take: the full card and a medium rectangle. */
fun nativeAdSizes(): List<List<Any>> = listOf(listOf("fluid"), listOf(300, 250))

/** "mm:ss" or "hh:mm:ss" (or plain seconds) in seconds; 0 when it does not parse. */
fun durationToSeconds(duration: String): Int =
    duration.split(":").fold(0) { total, part -> total * 60 + (part.trim().toIntOrNull() ?: return 0) }
