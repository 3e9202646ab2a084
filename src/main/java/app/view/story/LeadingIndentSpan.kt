/*
 * Indents the first lineCount lines of a paragraph by indent pixels and leaves the rest flush.
 * Nothing is drawn in the margin; space is only reserved.
 */
package app.view.story

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class LeadingIndentSpan(private val lineCount: Int, private val indent: Int) : LeadingMarginSpan.LeadingMarginSpan2 {

    override fun getLeadingMarginLineCount(): Int {
        return lineCount
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // For LeadingIndentSpan(2, 40), lines one and two start 40 px in and later lines start at
        // 0.
        return if (first) indent else 0
    }

    override fun drawLeadingMargin(c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout) {
        // nothing to do
    }
}
