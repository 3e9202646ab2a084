/*
 * Adds a left inset of `space` pixels only to the item at adapter position 0, so a horizontal list
 * starts indented while later items keep their offsets.
 */
package com.zennoren.ui.main.tab

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CarouselItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = space
        }
    }
}
