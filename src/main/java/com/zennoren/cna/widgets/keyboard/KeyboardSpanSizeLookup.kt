package com.zennoren.cna.widgets.keyboard

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Key widths on the search keyboard's grid: each key takes one column, except the space key (the
 * last but one, before delete), which widens to fill its row, leaving one column for delete.
 */
class KeyboardSpanSizeLookup(private val layoutManager: GridLayoutManager) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        if (position != layoutManager.itemCount - 2) return 1
        val column = position % layoutManager.spanCount
        return (layoutManager.spanCount - column - 1).coerceAtLeast(1)
    }
}
