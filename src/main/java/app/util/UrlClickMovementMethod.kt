/*
 * Gives a TextView clickable links that respond to touch and to arrow, D-pad and Enter keys. The
 * current link is the Spannable's selection: touch down or key navigation selects a ClickableSpan,
 * and a touch up or Enter/center press dispatches it through dispatchClick. URLSpans are reported
 * to onUrlClicked with their visible text and URL, then opened in a browser unless callbackOnly is
 * set; other spans run their own onClick. focusSpan is a zero-length marker set when focus arrives
 * backwards, so keyboard navigation entering from below starts at the last visible link.
 */
package app.util

import android.content.Context
import android.text.NoCopySpan
import android.text.Selection
import android.text.Spannable
import android.text.method.ArrowKeyMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.zennoren.model.UrlItem
import kotlin.math.max
import kotlin.math.min

/**
 * consumeTouch decides whether taps outside links are swallowed, clearing the selection and
 * calling onDeselect, or passed to the default handling.
 */
class UrlClickMovementMethod(
    private val context: Context,
    private val callbackOnly: Boolean,
    private val consumeTouch: Boolean,
    private val onUrlClicked: (UrlItem) -> Unit,
    private val onDeselect: (() -> Unit)? = null,
) : ArrowKeyMovementMethod() {

    private val actionClick = 1
    private val actionPrevious = 2
    private val actionNext = 3

    /**
     * NoCopySpan keeps this marker from being copied into text taken from the buffer.
     */
    @JvmField
    val focusSpan: Any = NoCopySpan.Concrete()

    private fun handleLinkNavigation(action: Int, widget: TextView, buffer: Spannable): Boolean {
        val layout = widget.layout
        val padding = widget.totalPaddingTop + widget.totalPaddingBottom
        val top = widget.scrollY
        // The visible window in layout coordinates runs from the scroll offset down by the view
        // height minus vertical padding.
        val bottom = (top + widget.height - padding)

        val firstLine = layout.getLineForVertical(top)
        val lastLine = layout.getLineForVertical(bottom)

        val lineStart = layout.getLineStart(firstLine)
        val lineEnd = layout.getLineEnd(lastLine)

        // Only links on lines at least partly on screen are candidates, so navigation never jumps
        // to a link scrolled out of view.
        val clickableSpans = buffer.getSpans(lineStart, lineEnd, ClickableSpan::class.java)

        var selectionStart = Selection.getSelectionStart(buffer)
        var selectionEnd = Selection.getSelectionEnd(buffer)

        var start = min(selectionStart, selectionEnd)
        var end = max(selectionStart, selectionEnd)

        // No selection but a focus marker means focus came from below, so the cursor is treated as
        // sitting at the end of the text.
        if (start < 0 && buffer.getSpanStart(focusSpan) >= 0) {
            end = buffer.length
            start = end
        }

        // A selection past the visible lines acts as being after everything, so previous picks the
        // last visible link.
        if (start > lineEnd) {
            start = Int.MAX_VALUE
            end = Int.MAX_VALUE
        }
        // A selection above the visible lines acts as before everything, so next picks the first
        // visible link.
        if (end < lineStart) {
            start = -1
            end = -1
        }

        when (action) {
            actionClick -> {
                // An empty selection clicks nothing and falls through to return false.
                if (start != end) {
                    val link = buffer.getSpans(start, end, ClickableSpan::class.java)

                    // The selection must cover exactly one clickable span; overlapping or missing
                    // spans abort the click.
                    if (link.size != 1) return false

                    dispatchClick(link[0], widget, buffer)
                }
            }

            actionPrevious -> {
                var currentPrevStart = -1
                var currentPrevEnd = -1
                for (clickableSpan in clickableSpans) {
                    val spanEnd = buffer.getSpanEnd(clickableSpan)
                    // The candidate ending latest before the selection end wins. With links at
                    // 5..10 and 20..30 and 20..30 selected, only 5..10 qualifies; an empty
                    // selection accepts every visible link.
                    if ((spanEnd < end || start == end) && spanEnd > currentPrevEnd) {
                        currentPrevEnd = spanEnd
                        currentPrevStart = buffer.getSpanStart(clickableSpan)
                    }
                }
                if (currentPrevStart >= 0) {
                    selectionStart = currentPrevEnd
                    selectionEnd = currentPrevStart
                    // The selection is set end-first, so its anchor sits at the link's end, but
                    // start and end are normalised with min and max on the next call.
                    Selection.setSelection(buffer, selectionStart, selectionEnd)
                    return true
                }
            }

            actionNext -> {
                var currentNextStart = Int.MAX_VALUE
                var currentNextEnd = Int.MAX_VALUE

                for (clickableSpan in clickableSpans) {
                    val spanStart = buffer.getSpanStart(clickableSpan)
                    // The candidate starting earliest after the selection start wins; with 5..10
                    // selected, the link at 20..30 is chosen next.
                    if ((spanStart > start || start == end) && spanStart < currentNextStart) {
                        currentNextStart = spanStart
                        currentNextEnd = buffer.getSpanEnd(clickableSpan)
                    }
                }
                if (currentNextEnd < Int.MAX_VALUE) {
                    selectionStart = currentNextStart
                    selectionEnd = currentNextEnd
                    Selection.setSelection(buffer, selectionStart, selectionEnd)
                    return true
                }
            }
        }
        return false
    }

    fun dispatchClick(span: ClickableSpan, widget: TextView, buffer: Spannable) {
        if (span is URLSpan) {
            val spanStart = buffer.getSpanStart(span)
            val spanEnd = buffer.getSpanEnd(span)
            // The visible text comes from the widget, so it reflects the displayed characters over
            // the span's range.
            val displayText = widget.text.subSequence(spanStart, spanEnd)
            onUrlClicked(UrlItem(hyperLinkText = displayText.toString(), url = span.url))

            // With callbackOnly, the caller handles the URL and no browser is opened.
            if (callbackOnly) return
            context.openInBrowser(span.url)
        } else {
            span.onClick(widget)
        }
    }

    override fun down(widget: TextView, buffer: Spannable): Boolean {
        if (handleLinkNavigation(actionNext, widget, buffer)) return true
        return super.down(widget, buffer)
    }

    override fun handleMovementKey(
        widget: TextView,
        buffer: Spannable,
        keyCode: Int,
        movementMetaState: Int,
        event: KeyEvent
    ): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER,
                -> if (KeyEvent.metaStateHasNoModifiers(movementMetaState)) {
                // Only the first unmodified key-down triggers a click, so holding Enter or
                // releasing it does not click again.
                if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0 &&
                    handleLinkNavigation(actionClick, widget, buffer)
                ) {
                    return true
                }
            }
        }
        return super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event)
    }

    override fun initialize(widget: TextView?, text: Spannable) {
        super.initialize(widget, text)
        // Removing the marker on new text keeps an old backward-focus state from affecting
        // navigation.
        text.removeSpan(focusSpan)
    }

    override fun left(widget: TextView, buffer: Spannable): Boolean {
        if (handleLinkNavigation(actionPrevious, widget, buffer)) return true
        return super.left(widget, buffer)
    }

    override fun onTakeFocus(widget: TextView?, text: Spannable, direction: Int) {
        super.onTakeFocus(widget, text, direction)
        // Backward focus sets the marker at offset 0; any other direction removes it so navigation
        // starts from the top.
        if (direction and View.FOCUS_BACKWARD != 0) {
            text.setSpan(focusSpan, 0, 0, Spannable.SPAN_MARK_MARK)
        } else {
            text.removeSpan(focusSpan)
        }
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        // Only down and up are handled here; moves and cancels keep the default behaviour.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(widget, buffer, event)
        }

        var x = event.x.toInt()
        var y = event.y.toInt()
        // Touch coordinates are shifted by padding and scroll into the layout's own coordinate
        // space before finding the character offset.
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop
        x += widget.scrollX
        y += widget.scrollY

        val layout = widget.layout
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        val links = buffer.getSpans(offset, offset, ClickableSpan::class.java)

        if (links.isNotEmpty()) {
            when (action) {
                // Down only highlights the link; the click fires on up, dispatched to the span
                // under the finger at that point.
                MotionEvent.ACTION_DOWN ->
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]))

                MotionEvent.ACTION_UP -> dispatchClick(links[0], widget, buffer)
            }
            return true
        }
        if (consumeTouch) {
            if (action == MotionEvent.ACTION_UP) {
                Selection.removeSelection(buffer)
                onDeselect?.invoke()
            }
            // Down events are consumed too, so the default handler never starts a text selection
            // on non-link text.
            return true
        } else {
            return super.onTouchEvent(widget, buffer, event)
        }
    }

    override fun right(widget: TextView, buffer: Spannable): Boolean {
        if (handleLinkNavigation(actionNext, widget, buffer)) return true
        return super.right(widget, buffer)
    }

    override fun up(widget: TextView, buffer: Spannable): Boolean {
        if (handleLinkNavigation(actionPrevious, widget, buffer)) return true
        return super.up(widget, buffer)
    }
}
