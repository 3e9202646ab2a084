/*
 * Fires a ClickableSpan when a TextView is tapped on it. The touch point is turned into a
 * character offset, and the first span covering that offset gets onClick on ACTION_UP.
 */
package app.view.story

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class ClickableSpanMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // Only down and up are handled; moves and cancels are reported as unhandled.
        if (event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_DOWN) {
            return false
        }

        var x = event.x.toInt()
        var y = event.y.toInt()
        // Shifts the touch from view coordinates to layout coordinates by removing padding and
        // adding scroll.
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop
        x += widget.scrollX
        y += widget.scrollY

        val layout = widget.layout
        val line = layout.getLineForVertical(y)
        val off = layout!!.getOffsetForHorizontal(line, x.toFloat())

        val links = buffer.getSpans(off, off, ClickableSpan::class.java)
        if (links.isNotEmpty()) {
            if (event.action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget)
            }
            // A down on a span is consumed too, so the matching up reaches this method.
            return true
        }
        return false
    }
}
