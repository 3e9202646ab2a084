package app.util

import android.content.Context
import android.media.AudioManager

/** Device facts for callers that take the context as an argument. */
object DeviceUtils {
    fun isTablet(context: Context): Boolean = context.isTablet

    fun getPlatformName(context: Context): String = context.getPlatformName()

    fun getAudioManager(context: Context): AudioManager = context.getAudioManager()
}

@JvmName("isTabletDevice")
fun Context.isTablet(): Boolean = isTablet

@JvmName("isTabletContext")
fun isTablet(context: Context): Boolean = context.isTablet
