/*
 * Collapses long text to a fixed number of lines, ending it with a bold clickable " ...see more"
 * suffix, and expands it back with a " see less" suffix. After the first layout, a one-time layout
 * listener checks the line count and calls truncateText. That method caches the full text in
 * originalText and cuts it at the end of the last allowed line. appendClickableSuffix builds the
 * spanned text, and a click on the suffix goes through onSeeMoreClick to toggleExpanded, which
 * switches between the two forms using isExpanded and originalText.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import app.navigation4.AttrStyleables
import app.view.story.ClickableSpanMovementMethod
import app.view.story.PlainTextSpan

class SeeMoreTextView(context: Context, attrs: AttributeSet?) : HtmlTextView(context, attrs) {
    /**
     * Defaults to 3 and is replaced by styleable index 0 when attributes are given.
     */
    private var maxLines = 3
    private var isExpanded = false
    private var seeMoreListener: ((Boolean) -> Unit)? = null
    private val seeLessSuffix = " see less"
    private val seeMoreSuffix = " ...see more"
    /**
     * Stays null until the first truncateText call fills it; toggleExpanded can only be reached
     * through a suffix that truncation created, so its non-null assertion holds.
     */
    private var originalText: String? = null

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, AttrStyleables.SeeMoreTextView)
            maxLines = typedArray.getInt(0, 3)
            typedArray.recycle()
        }

        movementMethod = ClickableSpanMovementMethod()
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing itself at once means the check runs only after the first layout; later
                // text changes are not truncated automatically.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (lineCount > maxLines) {
                    truncateText()
                }
            }
        })
    }

    private fun onSeeMoreClick() {
        // A listener gets the isExpanded value from before the toggle, then the view toggles itself.
        seeMoreListener?.invoke(isExpanded)
        toggleExpanded()
    }

    private fun appendClickableSuffix(baseText: String,suffix: String) {
        val spannable = SpannableStringBuilder(baseText)
        // The suffix starts right after the base text, so every span below covers exactly the
        // suffix and none of the body.
        val start = spannable.length
        val suffixText = suffix
        spannable.append(suffixText)
        val end = spannable.length

        // Apply the custom suffix span
        spannable.setSpan(
            PlainTextSpan(),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Handle the suffix
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onSeeMoreClick()
                }
                // Not calling super skips the default link colour and underline, so the suffix
                // takes the current text colour from the ForegroundColorSpan below.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Apply bold style
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Set link color
        spannable.setSpan(
            ForegroundColorSpan(currentTextColor),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        text = spannable
        movementMethod = ClickableSpanMovementMethod()
    }


    private fun toggleExpanded() {
        // The flag flips before the text is rebuilt: true shows the full text with " see less",
        // false truncates again.
        isExpanded = !isExpanded
        if(isExpanded) {
            appendClickableSuffix(originalText!!, seeLessSuffix)
        } else {
            truncateText()
        }
    }

    private fun truncateText() {
        if (originalText == null) {
            originalText = text.toString()
        }
        // Strips any " see less" suffix that reached the cached text, so the cut is measured on
        // the plain body.
        originalText = originalText!!.replace(seeLessSuffix,"").trim()

        layout?.let { l ->
            val endOfLastLineIndex = l.getLineEnd(maxLines - 1) - seeMoreSuffix.length
            // A short text gives a cut at or below 0, and a null layout skips the block; in both
            // cases the text stays as it is.
            if (endOfLastLineIndex > 0 && endOfLastLineIndex <= originalText!!.length) {
                val truncatedText = originalText!!.substring(0, endOfLastLineIndex).trim()
                appendClickableSuffix(truncatedText, seeMoreSuffix)
            }
        }
    }

    /**
     * The listener receives the state before the toggle, so it gets false when the text is about
     * to expand.
     */
    fun setOnSeeMoreClickListener(listener: (Boolean) -> Unit) {
        seeMoreListener = listener
    }
}
