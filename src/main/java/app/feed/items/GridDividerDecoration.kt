package app.feed.items

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zennoren.R

import compat.ContextColors

/**
 * Columns come from adapter position modulo spanCount, so spanCount must be non-zero or the modulo
 * throws.
 */
internal class GridDividerDecoration(
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // First column gets no left gap, last column no right gap
        // Column of the current item
        val position = parent.getChildAdapterPosition(view) % spanCount
        // Half of the gap between columns
        val widthPx = parent.context.resources.getDimensionPixelSize(R.dimen.dp_24) / 2
        //Left gap if its not first column
        if (position > 0) outRect.left = widthPx
        //Right gap if it is not last column
        if (position < spanCount - 1) outRect.right = widthPx
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        dividerPaint.color = ContextColors.getColor(parent.context, R.color.default_item_divider_color)
        val lineWidthPx = parent.context.resources.getDimensionPixelSize(R.dimen.line_width)
        // Same half gap as in getItemOffsets, so the line sits mid-gap between two columns.
        val marginPx = parent.context.resources.getDimensionPixelSize(R.dimen.dp_24) / 2
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val viewAdapterPosition = parent.getChildAdapterPosition(child)
            val rectLeft: Float
            // Skip right divider for last column items
            if (viewAdapterPosition % spanCount < spanCount - 1) {
                // Centres the line in the gap, e.g. right 300, margin 12, line width 2 gives 311
                // to 313.
                rectLeft = child.right.toFloat() + marginPx - lineWidthPx / 2f
                c.drawRect(
                    rectLeft,
                    child.top.toFloat(),
                    rectLeft + lineWidthPx,
                    child.bottom.toFloat(),
                    dividerPaint
                )
            }
        }
    }
}
