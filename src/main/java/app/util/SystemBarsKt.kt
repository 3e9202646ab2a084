package app.util

import android.app.Activity

/** In night mode the system bars stay dark, so their light appearance is not applied. */
fun Activity.shouldForceDarkSystemBars(): Boolean = isNightMode()
