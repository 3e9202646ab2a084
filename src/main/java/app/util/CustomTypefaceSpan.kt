/*
 * Loads the font resource given by fontStyle and sets it as the paint's typeface both when text is
 * measured and when it is drawn, so layout and rendering use the same metrics.
 */
package app.util

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.core.content.res.ResourcesCompat

open class CustomTypefaceSpan(private val context: Context, private val fontStyle: Int) :
    MetricAffectingSpan() {

    fun applyTypeface(paint: Paint) {
        ResourcesCompat.getFont(context, fontStyle)?.let { paint.typeface = it }
    }

    override fun updateDrawState(ds: TextPaint) = applyTypeface(ds)
    override fun updateMeasureState(paint: TextPaint) = applyTypeface(paint)
}
