package insets

import android.app.Activity

/** Heights in pixels of the system bars, from the platform's own dimensions (0 when it has none). */
fun Activity.statusBarHeight(): Int = systemBarHeight("status_bar_height")

fun Activity.navigationBarHeight(): Int = systemBarHeight("navigation_bar_height")

private fun Activity.systemBarHeight(name: String): Int {
    val id = resources.getIdentifier(name, "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}
