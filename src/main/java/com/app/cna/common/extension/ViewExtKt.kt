/*
 * Short visibility setters plus a directional focus lookup within a view group.
 */
package com.app.cna.common.extension

import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

/**
 * INVISIBLE keeps the view's layout space, whereas gone releases it.
 */
fun View.hide() {
    this.visibility = View.INVISIBLE
}

/**
 * Returns null when no focusable view lies in that direction; direction is a View.FOCUS_*
 * constant.
 */
fun ViewGroup.findNextFocus(focusView: View, direction: Int):View? {
    return FocusFinder.getInstance().findNextFocus(this, focusView, direction)
}
