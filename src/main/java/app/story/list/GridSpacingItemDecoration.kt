/*
 * Adds gaps between grid cells when the RecyclerView uses a GridLayoutManager; other layout
 * managers get no offsets.
 */
package app.story.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount
            // The spacing is split across columns so that each inner gap adds up to spacing: with
            // spacing 30 and 3 columns, the columns get left/right insets of (0,20), (10,10) and
            // (20,0).
            outRect.left = (spacing * column) / spanCount
            outRect.right = (spacing * (spanCount - 1 - column)) / spanCount
            // Add top spacing for the second and subsequent rows
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
