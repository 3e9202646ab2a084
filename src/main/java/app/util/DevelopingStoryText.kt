package app.util

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import androidx.viewbinding.ViewBinding

/** Now in epoch seconds, the unit of the live videos' start times. */
fun currentEpochSeconds(): Long = System.currentTimeMillis() / 1000

/** The context of the binding's root view. */
fun ViewBinding.getRootContext(): Context = root.context

/** True when the rich text holds something besides white space. */
fun String?.hasContent(): Boolean = !isNullOrBlank()

/**
 * Whether the text, laid out across the screen width less the given paddings at the developing
 * story's 16sp text size, is taller than [maxHeight] pixels.
 */
fun CharSequence.isTextOverflowing(
    context: Context,
    startPadding: Int,
    endPadding: Int,
    maxHeight: Int,
    guidelineStartPadding: Int,
    guidelineEndPadding: Int,
): Boolean {
    val metrics = context.resources.displayMetrics
    val width = metrics.widthPixels - startPadding - endPadding - guidelineStartPadding - guidelineEndPadding
    if (width <= 0) return false
    val paint = TextPaint().apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, metrics)
    }
    val layout = StaticLayout.Builder.obtain(this, 0, length, paint, width)
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .build()
    return layout.height > maxHeight
}
