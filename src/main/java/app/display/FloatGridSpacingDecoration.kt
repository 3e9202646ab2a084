/*
 * Computes per-item grid offsets from a SpacingConfig, splitting horizontal spacing across columns
 * with float division rounded to the nearest pixel; null sides count as zero.
 */
package app.display

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

class FloatGridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: SpacingConfig,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position

        val column = position % spanCount // item column

        val top = spacing.top ?: 0
        val right = spacing.right ?: 0
        val left = spacing.left ?: 0
        val bottom = spacing.bottom ?: 0

        // With edges, spanCount 3 and left = right = 12 give columns 0, 1, 2 a left offset of 12,
        // 8, 4 and a right offset of 4, 8, 12. Only the first row gets top spacing, and every item
        // gets bottom spacing.
        if (includeEdge) {
            outRect.left =
                (left - column * (left.toFloat() / spanCount)).roundToInt()
            outRect.right =
                ((column + 1) * (right.toFloat() / spanCount)).roundToInt() // (column + 1) * width / spanCount

            if (position < spanCount) { // top edge
                outRect.top = top
            }
            outRect.bottom = bottom // item bottom
        } else {
            // Without edges the same numbers give left 0, 4, 8 and right 8, 4, 0, and every row
            // except the first gets top spacing.
            outRect.left = (column * (left.toFloat() / spanCount)).roundToInt()
            outRect.right =
                (right - (column + 1) * (right.toFloat() / spanCount)).roundToInt() // width - (column + 1) * width / spanCount

            if (position >= spanCount) {
                outRect.top = top
            }
        }
    }
}
