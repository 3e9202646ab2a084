package app.gameentry

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Splits spacing across the cells of a row so every gap has the same width. Offsets are set only
 * for grids; other layout managers get none.
 */
class GridSpacingItemDecoration(val spacing: Int, val includeEdge : Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? GridLayoutManager
        layoutManager?.also { gridLayoutManager ->
            val itemCount = gridLayoutManager.spanCount
            // Throws ClassCastException unless the child's params are
            // GridLayoutManager.LayoutParams.
            val layerParam = (view.layoutParams as GridLayoutManager.LayoutParams)
            val spanIndex = layerParam.spanIndex
            val spanSize = layerParam.spanSize

            // Get current position of the item
            val position = parent.getChildAdapterPosition(view)

            // Views without an adapter position keep the zero offsets RecyclerView hands in.
            if (position != RecyclerView.NO_POSITION) {
                // What row group are we on
                val gridPosition = gridLayoutManager.spanSizeLookup.getSpanGroupIndex(position, itemCount)
                // Any side not assigned below keeps the 0 it arrived with. itemCount must not be
                // 0, or the integer division throws.
                if (gridLayoutManager.orientation == RecyclerView.VERTICAL) {
                    if (includeEdge) {
                        // Calculate key spacings
                        outRect.left = spacing - spanIndex * spacing / itemCount
                        // Right needs to take into account that an item may span multiple columns
                        outRect.right = (spanIndex + spanSize) * spacing / itemCount

                        // Only apply top spacing to first row items
                        if (gridPosition == 0) {
                            outRect.top = spacing
                        }
                        // All items can just use the bottom value
                        outRect.bottom = spacing
                    } else {
                        // Calculate key spacings
                        outRect.left = spanIndex * spacing / itemCount
                        // Right needs to take into account that an item may span multiple columns
                        outRect.right = spacing - (spanIndex + spanSize) * spacing / itemCount
                        // Only apply top spacing to not the first row items
                        if (gridPosition > 0) {
                            outRect.top = spacing
                        }
                    }
                } else {
                    // This branch mirrors the vertical one, swapping top and bottom for left and
                    // right.
                    if (includeEdge) {
                        // Calculate key spacings
                        outRect.top = spacing - spanIndex * spacing / itemCount
                        // Bottom needs to take into account that an item may span multiple rows
                        outRect.bottom = (spanIndex + spanSize) * spacing / itemCount

                        // Only apply left spacing to first column items
                        if (gridPosition == 0) {
                            outRect.left = spacing
                        }
                        // All items can just use the right value
                        outRect.right = spacing
                    } else {
                        // Calculate key spacings
                        outRect.top = spanIndex * spacing / itemCount
                        // Bottom needs to take into account that an item may span multiple rows
                        outRect.bottom = spacing - (spanIndex + spanSize) * spacing / itemCount
                        // Only apply left spacing to not the first column items
                        if (gridPosition > 0) {
                            outRect.left = spacing
                        }
                    }
                }
            }
        }
    }
}
