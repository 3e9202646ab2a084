/*
 * An HtmlTextView that can cut its HTML text to a number of lines with a trailing "...", and that
 * shares drag gestures with an enclosing ViewPager2. truncateToLines decides the line limit.
 * truncateTextTo shows the cut text, then in posted steps tidies a short last line and, if the
 * view can still scroll, retries with one line fewer through ScrollRewindRunnable. Every touch
 * passes through handleTouchForPager, which lets the text keep a drag while it can scroll along
 * the pager's axis and otherwise hands the drag to the pager. MultiTapClickListener separately
 * groups quick clicks into single or multi taps.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.viewpager2.widget.ViewPager2
import app.util.UrlClickMovementMethod
import app.util.reportWithCause
import kotlin.math.abs
import kotlin.math.sign

class ExpandableTextView(context: Context, attrs: AttributeSet?) : HtmlTextView(context, attrs) {
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * True from the moment a drag is claimed for the text until UP or CANCEL, so the direction is
     * decided only once per gesture.
     */
    private var isIntercepting = false
    /**
     * The platform's minimum move in pixels before a touch counts as a drag.
     */
    private var touchSlop: Int =
        ViewConfiguration.get(context).scaledTouchSlop
    /**
     * When false, scrollTo is ignored and touches skip the pager handling.
     */
    private var isScrollable = true

    /**
     * Walks up the parents to the nearest ViewPager2, or null if there is none. It is looked up
     * again on every access.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var view: View? = parent as? View

            while (view != null && view !is ViewPager2) {
                view = view.parent as? View
            }
            return view as? ViewPager2
        }

    fun canScrollAnywhere() = canScrollVertically(1) || canScrollVertically(-1)

    private fun canScrollInDirection(orientation: Int, delta: Float): Boolean {
        // Example: a delta of +30 gives direction -1, which asks whether the content can scroll
        // back toward its start.
        val direction = -sign(delta).toInt() // Scroll direction opposite to the delta
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> canScrollHorizontally(direction)
            ViewPager2.ORIENTATION_VERTICAL -> canScrollVertically(direction)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Clears the text first, so a null argument leaves the view empty. Otherwise the text goes
     * through replaceEmailPlaceholders, then htmlToSpannable, and gets a link-aware movement
     * method.
     */
    fun setEllipsizeText(text: String?) {
        setText("")
        text?.let {
            val t= htmlToSpannable(replaceEmailPlaceholders(it))
            movementMethod = UrlClickMovementMethod(context, false, false, { })
            setText(t)
        }
    }

    /**
     * A negative lines value means the limit comes from the height. For example, 300 px height
     * minus 20 px top and bottom padding is 260, and 260 / 40 line height gives 6. Returns false
     * when the text already fits, and needs a completed layout for lineCount.
     */
    fun truncateToLines(text: String?, lines: Int = -1): Boolean {
        val maxLines = if (lines < 0) (measuredHeight - paddingTop - paddingBottom) / lineHeight else lines
        if (lineCount > maxLines) return truncateTextTo(text, maxLines)
        return false
    }

    private fun truncateTextTo(text: String?, maxLines: Int): Boolean {
        try {
            if (lineCount > maxLines && text != null) {
                val truncatedText = htmlToSpannable(replaceEmailPlaceholders(text))
                // The cut offset comes from the layout of the text now shown but is applied to a
                // fresh conversion of text, so both must yield the same characters.
                val endIndex = layout.getLineEnd(maxLines.coerceAtMost(lineCount))
                val visibleText = truncatedText.subSequence(layout.getLineStart(0), endIndex)
                val ellipsedText = SpannableStringBuilder(visibleText).append("...")
                setText(ellipsedText)
                // Waits 100 ms so the ellipsized text is laid out before its last line is read.
                postDelayed({
                    try {
                        trimToLastLine(ellipsedText).let {
                            val split = it.split(" ", ignoreCase = true)
                            val spaceIndex = it.indexOf(" ")
                            // A last line with no space is a single word. The last word of the
                            // whole text is dropped and "..." added again. Text with no space at
                            // all is kept as it is.
                            if (spaceIndex < 0) {
                                val truncatedText = trimToFirstWord(ellipsedText)
                                val newText = if (truncatedText != ellipsedText) {
                                    SpannableStringBuilder(truncatedText).append("...")
                                } else {
                                    ellipsedText
                                }
                                setText(newText)
                            } else if (split.size < 3) {
                                val truncatedText = trimToFirstWord(trimToFirstWord(visibleText))
                                setText(SpannableStringBuilder(truncatedText).append("..."))
                            }
                        }
                    } catch (e: Exception) {
                        reportWithCause("short tldr cut off error", e)
                    }

                    // Another 100 ms later, checks whether the result still overflows.
                    postDelayed(ScrollRewindRunnable(this, text, maxLines), 100L)
                }, 100L)

                return true
            }
            return false
        } catch (e: Exception) {
            reportWithCause("short tldr truncation error", e)
        }
        // An exception is reported as true, the same as a started truncation.
        return true
    }

    /**
     * Drops the last word: cuts at the last space. Text without a space is returned whole.
     */
    private fun trimToFirstWord(s: CharSequence): CharSequence {
        val pos = s.lastIndexOf(" ")
        if (pos > -1) {
            return s.subSequence(0, pos)
        }
        return s
    }

    /**
     * Reads offsets from the current layout, so at least one line must be laid out.
     */
    private fun trimToLastLine(s: CharSequence): CharSequence {
        return s.subSequence(layout.getLineStart(lineCount - 1), layout.getLineEnd(lineCount - 1))
    }


    /**
     * If the view can still scroll, truncates the same text again with one line fewer. Each round
     * repeats this until the view stops scrolling or no longer has more lines than the limit.
     */
    private class ScrollRewindRunnable(private val view: ExpandableTextView, private val text: String, private val maxLines: Int) : Runnable {

        override fun run() {
            try {
                if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
                    view.truncateTextTo(text, maxLines - 1)
                }
            } catch (e: Exception) {
                reportWithCause("short tldr rewind error", e)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let { handleTouchForPager(it) }
        return super.onTouchEvent(event)
    }

    private fun handleTouchForPager(event: MotionEvent) {
        val viewPager = parentViewPager ?: return
        val orientation = viewPager.orientation
        // If the text cannot scroll along the pager's axis in either direction, the pager's own
        // handling is left alone.
        if (!isScrollable || (!canScrollInDirection(orientation, -1f) && !canScrollInDirection(orientation, 1f))) {
            return
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
                // Claims the gesture at once, so the pager cannot take it before its direction is
                // known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.x - touchDownX
                val deltaY = event.y - touchDownY
                val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // Movement along the pager's axis counts half. Example in a horizontal pager: dx
                // 40 and dy 30 give 20 against 30, which counts as across the axis. dx 80 and dy
                // 30 give 40 against 30, which counts as along it.
                val absDX = abs(deltaX) * if (isHorizontal) .5f else 1f
                val absDY = abs(deltaY) * if (isHorizontal) 1f else .5f
                if (!isIntercepting && (absDX > touchSlop || absDY > touchSlop)) {
                    // A drag mainly across the pager's axis is released to the parent.
                    if (isHorizontal == (absDY > absDX)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                        return
                    }
                    // The text keeps the drag while it can scroll that way. At its edge the drag
                    // goes to the pager, so the page changes.
                    if (canScrollInDirection(orientation, if (isHorizontal) deltaX else deltaY)) {
                        isIntercepting = true
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isIntercepting = false
            }
        }
    }

    /**
     * Blocks every scroll, internal or called, while scrolling is off.
     */
    override fun scrollTo(x: Int, y: Int) {
        if (isScrollable) {
            super.scrollTo(x, y)
        }
    }

    fun setScrollable(scrollable: Boolean) {
        // Resets to the top before disabling, so the text is not left part-way scrolled.
        if (!scrollable) {
            scrollTo(0, 0)
        }
        isVerticalScrollBarEnabled = scrollable
        isScrollable = scrollable
    }

    /**
     * Groups all clicks that arrive within delayMillis of the first click into one report.
     */
    class MultiTapClickListener(private val delayMillis: Long = 300L) : View.OnClickListener {

        private var clickCount = 0
        /**
         * Main-looper handler, so the report runs on the same thread as onClick and shares
         * clickCount with it.
         */
        private val handler = Handler(Looper.getMainLooper())
        private var isClickPending = false
        private var listener: TapListener? = null

        fun setListener(tapListener: TapListener?) {
            listener = tapListener
        }

        /**
         * The first click of a burst posts the one report, after delayMillis. It reads the count of
         * all the burst's clicks at that moment and then resets it to 0.
         */
        override fun onClick(view: View) {
            clickCount++
            if (!isClickPending) {
                isClickPending = true
                handler.postDelayed({
                    // Example: three clicks within 300 ms give one onMultiTap, and one click gives
                    // onSingleTap 300 ms later. With no listener nothing is reported, but the
                    // count still resets.
                    if(clickCount >=2) listener?.onMultiTap(view) else listener?.onSingleTap(view)
                    // Reset the tap count
                    clickCount = 0
                    isClickPending = false
                }, delayMillis)
            }
        }
    }

    interface TapListener {
        fun onMultiTap(view: View)
        fun onSingleTap(view: View)
    }
}
