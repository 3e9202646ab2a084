/*
 * Draws its text range with the line's own paint at the baseline. It reports the measured width
 * cut down to whole pixels, so 42.7 becomes 42, and leaves the font metrics unchanged.
 */
package app.view.story

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class PlainTextSpan : ReplacementSpan() {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        return paint.measureText(text, start, end).toInt()
    }
}
