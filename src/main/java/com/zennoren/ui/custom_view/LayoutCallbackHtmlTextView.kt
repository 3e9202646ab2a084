/*
 * An HtmlTextView that passes its width and height to onLayoutChanged after each layout pass in
 * which its bounds changed.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet

/**
 * HtmlTextView that supports receiving the drawn size
 */
class LayoutCallbackHtmlTextView: HtmlTextView {
	var onLayoutChanged: ((width: Int, height: Int) -> Unit)? = null

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		// The size comes from the layout bounds, so it includes padding.
		val width = right - left
		val height = bottom - top
		if (changed) {
			onLayoutChanged?.invoke(width, height)
		}
	}
}
