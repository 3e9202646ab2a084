package com.app.cna.common.widget

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * The "more"/"less" link at the end of a shortened text: white while its view has focus, grey
 * otherwise, never underlined. The view handles the click itself.
 */
class MySpannable(private val context: Context, private val hasFocus: Boolean) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = if (hasFocus) Color.WHITE else Color.LTGRAY
    }

    override fun onClick(widget: View) {
    }
}
