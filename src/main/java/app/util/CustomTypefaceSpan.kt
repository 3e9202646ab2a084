package app.util

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import b4.h_2

open class CustomTypefaceSpan(private val context: Context, private val fontStyle: Int) :
    MetricAffectingSpan() {

    fun applyTypeface(paint: Paint) {
        // When no typeface comes back, the paint keeps the typeface it already had.
        h_2.h(context, fontStyle)?.let { paint.typeface = it }
    }

    /**
     * Drawing and measuring both apply it, so measured width matches drawn text.
     */
    override fun updateDrawState(ds: TextPaint) = applyTypeface(ds)
    override fun updateMeasureState(paint: TextPaint) = applyTypeface(paint)
}
