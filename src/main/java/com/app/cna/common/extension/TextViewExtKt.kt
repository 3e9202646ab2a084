/*
 * Sets a TextView's text color, background or text from resource IDs or HTML markup.
 */
package com.app.cna.common.extension

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

fun TextView.setTextColors(color: Int) {
    setTextColor(
        ColorStateList.valueOf(ContextCompat.getColor(context, color))
    )
}

fun TextView.setTextBackgroundColor(color: Int) {
    // The argument is loaded as a drawable resource ID, not a color value.
    background = context?.let { ContextCompat.getDrawable(it, color) }
}

fun TextView.setHtmlText(text: String) {
    // Converting the parsed Spanned to String drops all styling and links, leaving trimmed plain
    // text.
    HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
        .also { this.text = it.trim().toString() }
}
