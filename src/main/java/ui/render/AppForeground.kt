/*
 * Reads process state and time through Android's ActivityManager and SystemClock.
 */
package ui.render

import android.app.ActivityManager
import android.os.SystemClock

fun isAppForeground(): Boolean {
    val state = ActivityManager.RunningAppProcessInfo()
    // getMyMemoryState fills in the state object that was passed to it.
    ActivityManager.getMyMemoryState(state)
    // Only an exact IMPORTANCE_FOREGROUND match counts, so a merely visible process returns false.
    return state.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
}

fun getUptimeMillis(): Long {
    // The uptime clock pauses during deep sleep.
    return SystemClock.uptimeMillis()
}
