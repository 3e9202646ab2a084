package app.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import java.util.regex.Pattern

abstract class TaggedSpanReplacer(val openTag: String, val endTag: String) {
    // Should return a span for styling the content inside the replaced tags
    abstract fun createSpan(text: String?): Any?

    fun applySpans(sb: SpannableStringBuilder) {
        // matches tagged sections and captures the content between the tags in group 1
        val p = Pattern.compile(openTag + "(.+?)" + endTag)
        // Matching runs on a fixed copy while sb shrinks, so next counts the characters deleted so
        // far.
        val m = p.matcher(sb.toString())
        var next = 0

        val otl = openTag.length
        val etl = endTag.length
        while (m.find()) {
            // For example, with the tags "<b>" and "</b>" in "<b>x</b> <b>y</b>", the second match
            // 9..17 maps to 2..10 once 7 characters are gone.
            val start = m.start() - next
            val end = m.end() - next
            if (start < 0) continue

            val span = createSpan(sb.subSequence(start, end).toString().replace(openTag, "").replace(endTag, ""))
            // The span covers the whole match and then shrinks to the content. The end tag is
            // deleted first so that start stays valid.
            sb.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            //remove end tag
            sb.delete(m.end() - etl - next, end)

            //remove start tag
            sb.delete(start, m.start() + otl - next)
            next += etl + otl
        }
    }
}
