/*
 * Supplies a bold-font CustomTypefaceSpan for TaggedSpanReplacer's tag pair, ignoring the matched
 * text.
 */
package app.util

import android.content.Context
import com.zennoren.R

class BoldDelimiterHandler(
    private val context: Context,
    openTag: String,
    endTag: String
) : TaggedSpanReplacer(openTag, endTag) {
    override fun createSpan(text: String?) = CustomTypefaceSpan(context, R.font.delegate_bold)
}
