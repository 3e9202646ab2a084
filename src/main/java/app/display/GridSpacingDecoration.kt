/*
 * Computes per-item grid offsets like the float variant but with integer arithmetic, so each
 * division truncates; null spacing sides count as zero.
 */
package app.display

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: SpacingConfig,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view) // item position

        val column = position % spanCount // item column

        val top = spacing.top ?: 0
        val right = spacing.right ?: 0
        val left = spacing.left ?: 0
        val bottom = spacing.bottom ?: 0

        if (includeEdge) {
            // Multiplication runs before division. With spanCount 3 and left = right = 10, column
            // 1 gets left 10 - 10/3 = 7 and right 20/3 = 6, where rounding would give 7 and 7.
            outRect.left = left - column * left / spanCount
            outRect.right = (column + 1) * right / spanCount

            if (position < spanCount) { // top edge
                outRect.top = top
            }
            outRect.bottom = bottom // item bottom
        } else {
            outRect.left = left * column / spanCount
            outRect.right = right - (column + 1) * right / spanCount // width - (column + 1) * width / spanCount

            // Only rows after the first get top spacing, so none appears above the grid.
            if (position >= spanCount) {
                outRect.top = top
            }
        }
    }
}
