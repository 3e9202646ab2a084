/*
 * A text view that paints a solid rectangle behind each laid-out line of text, in a color read
 * from a styled attribute or set in code. The constructor reads the color once, and each draw
 * sizes the rectangles from the current layout before calling super so the glyphs land on top.
 * setText parses an HTML string into styled text, and both setters call invalidate so the next
 * draw uses the new value.
 */
package com.app.customtextviewcomponent

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.zennoren.R

@SuppressLint("CustomViewStyleable", "Recycle")
class QuoteTextView :
    AppCompatTextView {

    var highLightColor: Int = 0

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.QuoteTextView
            )
            // Reads the attribute at index 0 of the QuoteTextView styleable, defaulting to 0,
            // which as an ARGB color is fully transparent, so no highlight shows until a color is
            // given.
            highLightColor = typedArray.getColor(
                0, 0
            )
            typedArray.recycle()
        }
    }

    override fun draw(canvas: Canvas) {
        val lineCount = layout.lineCount
        val highlightRect = Rect()

        val paint = Paint().apply {
            color = highLightColor
        }

        for (i in 0 until lineCount) {
            highlightRect.apply {
                top = layout.getLineTop(i)
                left = layout.getLineLeft(i).toInt()
                right = layout.getLineRight(i).toInt()
                bottom = layout.getLineBottom(i).let {
                    // The last line subtracts nothing for spacingAdd, while the other lines
                    // subtract it, and every line then loses a further 5 pixels; a line bottom of
                    // 100 with spacingAdd 8 gives 87, or 95 on the last line.
                    val addingSpace = if (i + 1 == lineCount)
                        0 else layout.spacingAdd
                    it - addingSpace.toInt() - 5
                }
            }

            // Layout coordinates start at the text area, so each rectangle is shifted by the
            // padding to line up with the drawn text.
            highlightRect.offset(totalPaddingLeft, totalPaddingTop)
            canvas.drawRect(
                highlightRect,
                paint
            )
        }
        // Runs after the rectangles so the text is painted over them.
        super.draw(canvas)
    }

    fun setHightLightedColor(id: Int) {
        // Takes a color resource id, not a color value, and resolves it against this view's
        // context.
        highLightColor = ContextCompat.getColor(context, id)
        invalidate()
    }

    fun setText(quoteText: String) {
        val formattedText: Spanned = HtmlCompat.fromHtml(
            quoteText, HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        text = formattedText
        invalidate()
    }
}
