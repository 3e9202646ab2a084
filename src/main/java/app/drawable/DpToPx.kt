package app.drawable

import android.content.Context
import android.util.TypedValue

/** [dp] density-independent pixels in pixels on this screen, unrounded (16 dp at density 3 gives 48). */
fun dpToPx(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
