/*
 * Adds a divider decoration to a RecyclerView, using the given drawable when it can be resolved.
 */
package com.zennoren.util

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** Separates [recyclerView]'s rows by [drawableRes], in [orientation] (1 is vertical). */
fun addDivider(recyclerView: RecyclerView, drawableRes: Int, orientation: Int) {
    val divider = DividerItemDecoration(recyclerView.context, orientation)
    // If the resource resolves to null, the decoration keeps its default divider from the theme.
    ContextCompat.getDrawable(recyclerView.context, drawableRes)?.let { divider.setDrawable(it) }
    recyclerView.addItemDecoration(divider)
}
