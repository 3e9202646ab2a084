/*
 * Sets only the left offset; top, right and bottom stay as RecyclerView passes them in.
 */
package com.zennoren.cna.util.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.cna.util.Utils

/** Puts [spaceDp] between the schedule's date headers. */
class TVScheduleHeaderDecorator(private val spaceDp: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0, and a view without an adapter position (-1), get no gap.
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = Utils.dpToPx(spaceDp)
    }
}
