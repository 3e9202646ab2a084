/*
 * Extension helpers that fill TextViews, set their visibility and style them. The largest path
 * collapses long text. setEllipsizedText measures the text with buildStaticLayout at the view's
 * inner width and searches one character at a time for the longest cut where text plus label still
 * fit the allowed lines. It then drops any part-word and passes the result to buildBoldSuffixText,
 * which appends the bold label and runs the optional transform. Other helpers show or hide views
 * depending on whether a value is blank, pick colours by numeric type or style, and size text from
 * dimensions or from a stored base size.
 */
package app.util

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.settings.TextScaleUtils
import com.zennoren.R
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.short_forms.ShortFormTextSize
import kotlin.math.roundToInt

// Builds a StaticLayout to measure how the text wraps at the given width
fun buildStaticLayout(
    text: String,
    paint: TextPaint,
    width: Int,
    alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
    lineSpacingMultiplier: Float,
    lineSpacingExtra: Float,
    includePadding: Boolean
): StaticLayout =
    StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
        .setAlignment(alignment)
        .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        .setIncludePad(includePadding)
        .build()

/*
* Shows the text cut to initMaxLines lines with a bold "read more" label when collapsed,
* or the whole text with an optional "read less" label when expanded.
* Returns false when the text already fits.
* */
@SuppressLint("")
fun TextView.setEllipsizedText(
    fullText: String,
    initMaxLines: Int,
    isCollapsed: Boolean = true,
    showReadLess: Boolean,
    transform: ((Spannable) -> Spannable)? = null
): Boolean {
    val textViewWidth = width
    if (textViewWidth <= 0) {
        // not laid out yet, try again once the view has a width
        post {
            setEllipsizedText(
                fullText,
                initMaxLines,
                isCollapsed,
                showReadLess,
                transform
            )
        }
        // True here only means a retry was queued, not that the text was cut.
        return true
    }

    var fullText = fullText.replace("\r\n", "\n")

    // Uses the view's own paint, inner width and spacing, so line breaks match what the view will
    // draw.
    val initStaticLayout =
        buildStaticLayout(
            fullText,
            paint,
            textViewWidth - paddingLeft - paddingRight,
            lineSpacingMultiplier = lineSpacingMultiplier,
            lineSpacingExtra = lineSpacingExtra,
            includePadding = includeFontPadding
        )

    // Only text longer than initMaxLines lines gets a label; shorter text falls through to the
    // plain path at the end.
    if ((initStaticLayout.lineCount > initMaxLines) && fullText.isNotEmpty()
    ) {
        val linesToShow = initMaxLines - 1
        val lineEnd = initStaticLayout.getLineEnd(linesToShow)
        val readText: String =
            resources.getString(
                if (isCollapsed) R.string.resizable_text_read_more else R.string.resizable_text_read_less
            )
        // The first guess for the cut is half the label's length before the end of the last
        // visible line: lineEnd 120 and a 12-character label give 114.
        var thisEnd = lineEnd - (readText.length / 2)
        // With no room for text before the label, the whole text is shown without a label.
        if (thisEnd <= 0) {
            setText(
                buildBoldSuffixText(
                    HtmlCompat.fromHtml(fullText.replace("\n", ""), HtmlCompat.FROM_HTML_MODE_COMPACT),
                    null,
                    isCollapsed,
                    transform
                )
            )
            return true
        }

        // Expanded text is never cut; the label is added only when showReadLess is set.
        if (!isCollapsed) {
            setText(
                buildBoldSuffixText(
                    HtmlCompat.fromHtml(fullText.replace("\n", ""), HtmlCompat.FROM_HTML_MODE_COMPACT),
                    if (showReadLess) readText else null,
                    isCollapsed,
                    transform
                )
            )
            return true
        }

        val lastLineTemp = fullText.substring(
            initStaticLayout.getLineStart(linesToShow),
            initStaticLayout.getLineEnd(linesToShow)
        )
        if (lastLineTemp.contains("\n")) {
            // replace the line break in the last shown line with padding
            val query = "".repeat(
                (initStaticLayout.getLineEnd(0) / (initStaticLayout.getLineWidth(0) / initStaticLayout.ellipsizedWidth)).roundToInt()
            )
            // The cut point moves by the padding length minus one, the break character that the
            // padding replaces.
            thisEnd += query.length - 1
            // The text is rebuilt from three parts: everything before the last visible line, that
            // line with its breaks replaced, and everything after it.
            val line0Text: String = fullText.take(initStaticLayout.getLineStart(linesToShow))
            val line1TempText: String =
                fullText.substring(
                    initStaticLayout.getLineStart(linesToShow),
                    initStaticLayout.getLineEnd(linesToShow)
                )
            val line1Text: String = line1TempText.replace("\n", query)
            val line2Text: String = fullText.substring(initStaticLayout.getLineEnd(linesToShow))
            fullText = line0Text + line1Text + line2Text
        }

        // step the cut point until the label just fits on the last shown line
        val trimmedText = fullText.take(thisEnd) + readText
        // If the text up to the guess plus the label still ends within the visible lines, the
        // search grows the cut. It starts one character back, so the first step retests the guess.
        // Otherwise the search shrinks the cut.
        val shouldIncludeInTrim: Int
        if (buildStaticLayout(
                trimmedText,
                paint,
                textViewWidth - paddingLeft - paddingRight,
                lineSpacingMultiplier = lineSpacingMultiplier,
                lineSpacingExtra = lineSpacingExtra,
                includePadding = includeFontPadding
            ).getLineEnd(linesToShow) >= trimmedText.length
        ) {
            thisEnd--
            shouldIncludeInTrim = 1
        } else {
            shouldIncludeInTrim = -1
        }

        // Shrinking stops at the first cut that fits, and growing stops at the first cut that
        // overflows, so a grown result is taken one character shorter. Growing from 114 when 116
        // overflows keeps 115; shrinking from 114 when 112 fits keeps 112.
        do {
            thisEnd += shouldIncludeInTrim
            // take rejects a negative count, so a negative cut measures the whole text instead.
            val tempText = (if (thisEnd < 0) fullText else fullText.take(thisEnd)) + readText
            val tempLayout = buildStaticLayout(
                tempText,
                paint,
                textViewWidth - paddingLeft - paddingRight,
                lineSpacingMultiplier = lineSpacingMultiplier,
                lineSpacingExtra = lineSpacingExtra,
                includePadding = includeFontPadding
            )
        } while (shouldIncludeInTrim < 0 && tempLayout.getLineEnd(linesToShow) < tempText.length ||
            shouldIncludeInTrim > 0 && tempLayout.getLineEnd(linesToShow) >= tempText.length
        )

        var textToSet = fullText.take(if (shouldIncludeInTrim > 0) thisEnd - 1 else thisEnd)
            .replace("\n", "")
        val trimmedWords = textToSet.split(" ")
        val allWords = fullText.split(" ")
        // A last kept word that differs from the word at the same position in the full text was
        // cut mid-word and is dropped, so 'the quick bro' against 'the quick brown fox' keeps 'the
        // quick'. A trailing space leaves an empty last word, which is dropped the same way.
        if (trimmedWords[trimmedWords.size - 1] != allWords[trimmedWords.size - 1]) {
            // drop the last word when it was cut
            val builder = StringBuilder()
            for (index in 0 until trimmedWords.size - 1) {
                builder.append(trimmedWords[index])
                if (index < trimmedWords.size - 2) {
                    builder.append(" ")
                }
            }
            textToSet = builder.toString()
        }
        setText(
            buildBoldSuffixText(
                HtmlCompat.fromHtml(textToSet, HtmlCompat.FROM_HTML_MODE_COMPACT),
                readText,
                isCollapsed,
                transform
            )
        )
        return true
    }

    // Text that fits is shown whole and without a label, and false reports that it fit.
    setText(
        buildBoldSuffixText(
            HtmlCompat.fromHtml(fullText.replace("\n", ""), HtmlCompat.FROM_HTML_MODE_COMPACT),
            null,
            isCollapsed,
            transform
        )
    )
    return false
}

// Appends the suffix in bold and applies the optional transform
fun buildBoldSuffixText(
    text: Spanned,
    suffix: String?,
    addTwoExtraOffset: Boolean,
    transform: ((Spannable) -> Spannable)?
): Spannable {
    val builder = SpannableStringBuilder(text)
    suffix?.let {
        builder.append(it)
        val offset = if (addTwoExtraOffset) 2 else 0
        // The bold span covers the first occurrence of the suffix in the combined text. It starts
        // two characters in when addTwoExtraOffset is true; setEllipsizedText passes isCollapsed
        // for this flag.
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            builder.indexOf(it) + offset,
            builder.indexOf(it) + it.length,
            0
        )
    }
    // The transform runs last, on text whose label is already bold.
    return if (transform == null) builder else transform(builder)
}

fun EditText.setOnSearchAction(action: (String) -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        handleEditorAction(action, this, actionId)
    }
}

private fun handleEditorAction(
    action: (String) -> Unit,
    editText: EditText,
    actionId: Int
): Boolean {
    // Only the search action is consumed: the handler gets the current text, or an empty string
    // when there is none. Other actions return false and are left to default handling.
    return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        action(editText.text?.toString().orEmpty())
        true
    } else {
        false
    }
}

fun TextView.setSanitizedText(value: String?) {
    // When the conversion returns null, the view keeps its previous text.
    htmlToPlainText(value)?.let { text = it }
}

fun TextView.setTextOrGone(value: String?) {
    text = value
    // Null or blank text hides the view with GONE, which frees its space.
    isVisible = !value.isNullOrBlank()
}

fun TextView.setSanitizedTextOrGone(value: String?) {
    htmlToPlainText(value)?.let { text = it }
    // Visibility follows the raw value, not the converted text.
    isVisible = !value.isNullOrBlank()
}

fun TextView.setDecodedEmailText(email: String?, optionalString: String) {
    email?.let {
        val decodedEmail = HtmlCompat.fromHtml(
            email.replace(" [at] ", "@").replace("[at]", "@").replace(" [dot] ", ".").replace("[dot]", "."),
            0
        ).trim()
        text = decodedEmail
    }
    // INVISIBLE keeps the view's space. A null email leaves the old text in place, while a value
    // equal to optionalString is set but hidden.
    isInvisible = email.isNullOrBlank() || email == optionalString
}

fun TextView.setTextWithIcon(value: String?, icon: ImageView, tintColor: Int) {
    // The icon shares the text's visibility and is tinted only when shown.
    val isVisible = !value.isNullOrBlank()
    if (isVisible) {
        visibility = View.VISIBLE
        text = value
        icon.visibility = View.VISIBLE
        icon.setTint(tintColor)
    } else {
        visibility = View.GONE
        icon.visibility = View.GONE
    }
}

fun TextView.setTextWithColor(value: String?, color: Int) {
    // Null or blank values change nothing, so the view keeps its earlier text, colour and
    // visibility.
    val isVisible = !value.isNullOrBlank()
    if (isVisible) {
        visibility = View.VISIBLE
        text = value
        setTextColor(color)
    }
}

fun TextView.setHtmlText(html: String?) {
    // When the helper returns text, it is parsed as legacy HTML and trimmed; otherwise the raw
    // html string is shown as it is.
    val decodedHtml = deobfuscateText(html)?.let {
        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).run {
            trim()
        }
    }

    text = decodedHtml ?: html
}

fun TextView.setTwoLineText(value: String?) {
    // Blank input hides the view with INVISIBLE and keeps its old text.
    if (value.isNullOrBlank()) {
        visibility = View.INVISIBLE
    } else {
        val splitText =
            value.trim().split(" ").filter { it.isNotEmpty() }
        // The first two words go on the first line and the rest on a second line, with repeated
        // spaces collapsed. 'New York City Marathon' becomes 'New York' over 'City Marathon'.
        val newTitle = when (splitText.size) {
            1 -> splitText[0]
            2 -> splitText[0] + " " + splitText[1]
            else -> splitText[0] + " " + splitText[1] + "\n" + splitText.drop(2).joinToString(" ")
        }
        text = newTitle
        visibility = View.VISIBLE
    }
}

fun <T : TextView> T.applyTextSizeDimens(textSize: TextSize) {
    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSize.textSizeRes))
    val lineSpacingExtra = resources.getDimension(textSize.lineHeightRes).toInt()
    // getFontMetricsInt(null) gives the font's own line spacing. The difference from the target
    // height becomes extra spacing with multiplier 1, so a 24px target and 19px font spacing add
    // 5px. When the two match, any earlier spacing is left in place.
    val fontLineSpacing = paint.getFontMetricsInt(null)
    if (lineSpacingExtra != fontLineSpacing) {
        this.setLineSpacing(lineSpacingExtra.toFloat() - fontLineSpacing, 1f)
    }
}

fun <T : TextView> T.applyShortFormTextSize(textSize: ShortFormTextSize) {
    // Sizing works as in applyTextSizeDimens, with the resources supplied by the short-form size.
    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSize.textSizeRes()))
    val lineSpacingExtra = resources.getDimension(textSize.lineHeightRes()).toInt()
    val fontLineSpacing = paint.getFontMetricsInt(null)
    if (lineSpacingExtra != fontLineSpacing) {
        this.setLineSpacing(lineSpacingExtra.toFloat() - fontLineSpacing, 1f)
    }
}

fun TextView.setTextColorByType(type: Int?) {
    // Types 1 and 2 force black or white. Any other type, including null, picks black in day mode
    // and colorGrey4 otherwise.
    when (type) {
        1 -> {
            setTextColor(ContextCompat.getColor(context, com.mibefen.sdk.R.color.black))
        }

        2 -> {
            setTextColor(ContextCompat.getColor(context, com.mibefen.sdk.R.color.white))
        }

        else -> {
            val mode: Boolean = context.isDayMode()
            if (mode) {
                setTextColor(ContextCompat.getColor(context, com.mibefen.sdk.R.color.black))
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.colorGrey4))
            }
        }
    }
}

fun TextView.setTextColorByStyle(style: Int?) {
    // Styles other than 1 and 2, including null, leave the colour unchanged.
    when (style) {
        1 -> {
            setTextColor(ContextCompat.getColor(context, R.color.deep_red))
        }
        2 ->
            setTextColor(ContextCompat.getColor(context, R.color.colorGrey4))
    }
}

fun TextView.setTypefaceRes(res: Int) {
    typeface = ResourcesCompat.getFont(context, res)
}

fun <T : TextView> T.scaleTextSize(textSize: TextSize) {
    // The first call stores the unscaled pixel size in a tag, and each later call scales from that
    // stored size. Calls therefore do not compound: a 40px base at 1.2 gives 48px every time,
    // never 57.6px.
    if (getTag(R.id.TAG_TEXT_SIZE) == null) {
        setTag(R.id.TAG_TEXT_SIZE, this.textSize)
    }
    val originalTextSize = getTag(R.id.TAG_TEXT_SIZE) as Float? ?: this.textSize

    val finalTextSize = originalTextSize * TextScaleUtils.scaleFor(textSize)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, finalTextSize)
}
