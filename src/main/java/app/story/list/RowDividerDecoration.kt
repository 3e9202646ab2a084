/*
 * Draws thin divider lines over a RecyclerView's items and reserves horizontal gaps between
 * columns for them. getItemOffsets splits a fixed spacing, a margin on each side of the line,
 * across the columns. onDrawOver draws a vertical line in the middle of each inner gap and a
 * horizontal line under rows. Row membership is rebuilt on every draw pass from the adapter's item
 * count. For a GridLayoutManager it replays span sizes; for a LinearLayoutManager every item is
 * its own row. Which rows get a bottom line is decided by excludedPositions when given, otherwise
 * by excludeLastRow.
 */
package app.story.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R

/**
 * This `ItemDecoration` draws horizontal and vertical divider lines based on layout manager state.
 * It works for both `GridLayoutManager` and `LinearLayoutManager`.
 */
class RowDividerDecoration(
    context: Context,
    private val spanCount: Int = 2,
    private val horizontalMargin: Int = context.resources.getDimensionPixelSize(R.dimen.dp_20), // Horizontal spacing on each side of a vertical divider.
    private val verticalOffset: Int = context.resources.getDimensionPixelSize(R.dimen.dp_24), // Vertical inset for vertical separators.
    private val drawVerticalDividers: Boolean = true, // Draw vertical separators between items in grid rows.
    private val drawHorizontalDividers: Boolean = true, // Draw row-bottom separators based on excludeLastRow/excludedPositions.
    private val excludeLastRow: Boolean = false, // Exclude horizontal divider under the last visual row when true.
    private val excludedPositions: Set<Int>? = null, // When set, the horizontal divider is drawn only under these positions; overrides excludeLastRow.
    @ColorRes private val dividerColorRes: Int = R.color.default_item_divider_color,
) : RecyclerView.ItemDecoration() {

    private val lineWidth = context.resources.getDimensionPixelSize(R.dimen.line_width)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, dividerColorRes)
        style = Paint.Style.STROKE
        strokeWidth = lineWidth.toFloat()
    }
    /**
     * This is the width of the gap between two neighbouring columns: a margin, the line, then
     * another margin.
     */
    private val totalSpacing = lineWidth + horizontalMargin + horizontalMargin

    /**
     * The secondary top-stories row's form: [horizontalCount] columns, and a divider under the last
     * row only with [showLastDivider]. Dividers sit under rows, so none is ever drawn above the
     * first ([showFirstDivider]), and the edges get none either ([includeEdge]).
     */
    constructor(
        context: Context,
        horizontalCount: Int,
        @Suppress("UNUSED_PARAMETER") showFirstDivider: Boolean = false,
        showLastDivider: Boolean = false,
        @Suppress("UNUSED_PARAMETER") includeEdge: Boolean = false,
    ) : this(context, spanCount = horizontalCount, excludeLastRow = !showLastDivider)

    /**
     * Holds layout facts for one adapter position: the visual row it falls in, and whether it
     * starts that row. Only row starters draw the horizontal line. It also records whether its row
     * is the last one.
     */
    private data class RowInfo(
        val rowIndex: Int,
        val isFirstInRow: Boolean,
        val isLastRow: Boolean = false,
    )

    /**
     * Replays the span layout from position 0. An item that would overflow the current row starts
     * a new one, and a row that fills exactly closes right after its item. With spanCount 2 and
     * span sizes 2,1,1,1, positions get rows 0,1,1,2. Positions 0, 1 and 3 start their rows, and
     * only position 3 is in the last row. Uses this decoration's spanCount, not the layout
     * manager's.
     */
    private fun buildGridRowInfo(gridLayoutManager: GridLayoutManager, itemCount: Int): Map<Int, RowInfo> {
        val spanSizeLookup = gridLayoutManager.spanSizeLookup
        val rowInfoMap = mutableMapOf<Int, RowInfo>()
        var rowIndex = 0
        var currentSpanCount = 0

        for (position in 0 until itemCount) {
            val spanSize = spanSizeLookup.getSpanSize(position)
            if (currentSpanCount + spanSize > spanCount) {
                rowIndex++
                currentSpanCount = 0
            }
            rowInfoMap[position] = RowInfo(
                rowIndex = rowIndex,
                isFirstInRow = currentSpanCount == 0,
            )
            currentSpanCount += spanSize
            if (currentSpanCount >= spanCount) {
                rowIndex++
                currentSpanCount = 0
            }
        }

        // With no items the map is empty, maxRowIndex falls back to 0 and nothing is marked as
        // last.
        val maxRowIndex = rowInfoMap.values.maxOfOrNull { it.rowIndex } ?: 0
        return rowInfoMap.mapValues { (_, info) ->
            info.copy(isLastRow = info.rowIndex == maxRowIndex)
        }
    }

    /**
     * Each item is its own row and its own row start, so every item can get a bottom line. Only
     * the final position is in the last row.
     */
    private fun buildLinearRowInfo(itemCount: Int): Map<Int, RowInfo> {
        return (0 until itemCount).associateWith { position ->
            RowInfo(rowIndex = position, isFirstInRow = true, isLastRow = position == itemCount - 1)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        // The column comes from the position alone. With totalSpacing 41 and spanCount 2, column 0
        // gets left 0 and right 41 - 20 = 21, and column 1 gets left 20 and right 0. The outer
        // edges get no inset, and the inner gap totals 41.
        val col = position % spanCount

        outRect.left = col * totalSpacing / spanCount
        outRect.right = totalSpacing - (col + 1) * totalSpacing / spanCount
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        val layoutManager = parent.layoutManager ?: return
        val isGridLayout = layoutManager is GridLayoutManager
        // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first. Any
        // other layout manager yields an empty map, and nothing is drawn.
        val rowInfoMap = when (layoutManager) {
            is GridLayoutManager -> buildGridRowInfo(layoutManager, itemCount)
            is LinearLayoutManager -> buildLinearRowInfo(itemCount)
            else -> emptyMap()
        }

        for (childIndex in 0 until parent.childCount) {
            val view = parent.getChildAt(childIndex)
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) continue

            // Positions missing from the map are skipped; when itemCount is 0, that means every
            // child.
            val rowInfo = rowInfoMap[position] ?: continue
            val columnIndex = position % spanCount

            // Only grids get vertical lines, and the last column never does. x is the child's
            // right edge plus one margin plus half the stroke, which is the centre of the gap made
            // by getItemOffsets. The line is inset by verticalOffset at top and bottom and stops
            // one line width short, so it does not meet the horizontal line.
            if (isGridLayout && columnIndex < spanCount - 1 && drawVerticalDividers) {
                val x = view.right + horizontalMargin + (lineWidth / 2.0f)
                val top = (view.top + verticalOffset).toFloat()
                val bottom = (view.bottom - lineWidth - verticalOffset).toFloat()
                canvas.drawLine(x, top, x, bottom, paint)
            }

            // Only the first item of a row draws the row's bottom line, so each row is drawn once.
            // A non-null excludedPositions wins: lines are drawn only under positions in it, and
            // excludeLastRow is then ignored.
            if (drawHorizontalDividers && rowInfo.isFirstInRow) {
                val shouldSkip = when {
                    excludedPositions != null -> position !in excludedPositions
                    else -> excludeLastRow && rowInfo.isLastRow
                }
                if (!shouldSkip) {
                    // Placing the line half a stroke above the bottom keeps it inside the row. The
                    // line runs from this child's left edge to the rightmost attached child in the
                    // same row, found by scanning all children.
                    val y = view.bottom - (lineWidth / 2.0f)
                    var rowEndX = view.right.toFloat()

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val pos = parent.getChildAdapterPosition(child)
                        if (pos != RecyclerView.NO_POSITION) {
                            val childRowInfo = rowInfoMap[pos]
                            if (childRowInfo != null && childRowInfo.rowIndex == rowInfo.rowIndex && child.right > rowEndX) {
                                rowEndX = child.right.toFloat()
                            }
                        }
                    }

                    val startX = view.left.toFloat()
                    canvas.drawLine(startX, y, rowEndX, y, paint)
                }
            }
        }
    }
}
