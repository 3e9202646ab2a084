package app.drawable

import android.content.Context
import app.util.isTablet

/** Screen-size checks for callers that take the context as an argument. */
object ScreenUtils {
    fun isLargeScreen(context: Context): Boolean = context.isTablet

    fun isTablet(context: Context): Boolean = context.isTablet
}
