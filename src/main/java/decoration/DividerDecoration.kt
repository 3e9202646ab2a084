/*
 * Decorates a two-column grid RecyclerView around ContentListing2ColVH rows. getItemOffsets opens
 * a gap between the two columns, and onDraw paints a full-width background band beneath those rows
 * and beneath InfiniteViewHolder rows. onDrawOver collects the divider rows, sorts them by adapter
 * position and merges nearby ones into runs. It then strokes one vertical line per run at the
 * centre of the left column's gap.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.ui.main.tab.ContentListing2ColVH
import com.zennoren.ui.main.tab.InfiniteViewHolder

class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val lineWidth = context.resources.getDimensionPixelSize(R.dimen.line_width)
    private val horizontalInset = context.resources.getDimensionPixelSize(R.dimen.dp_24)
    private val strokePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = lineWidth.toFloat()
        }
    }
    private val fillPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }
    /**
     * Total horizontal gap between the two columns; for example lineWidth 1 and horizontalInset 24
     * give 49.
     */
    private val itemSpacing = lineWidth + horizontalInset + horizontalInset
    /**
     * Scratch rect reused for every child in onDraw and overwritten by
     * getDecoratedBoundsWithMargins each time.
     */
    private val decoratedBounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!view.isDividerItem(parent)) {
            return
        }

        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams ?: return

        // Any span index other than 0 counts as the right column. With itemSpacing 49, column 0
        // gets left 0 and right 25, and column 1 gets left 24 and right 0, so the two sides add up
        // to the full gap.
        val columnIndex = if (layoutParams.spanIndex == 0) 0 else 1
        outRect.left = columnIndex * itemSpacing / 2
        outRect.right = itemSpacing - (columnIndex + 1) * itemSpacing / 2
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)

            // The band spans the parent's inner width rather than the child's, so both columns of
            // a row share one background, and drawing it in onDraw keeps it beneath the children.
            if (view.isBoundaryItem(parent)) {
                parent.getDecoratedBoundsWithMargins(view, decoratedBounds)
                fillPaint.color = ContextCompat.getColor(view.context, R.color.default_background_color)

                val left = parent.paddingLeft.toFloat()
                val top = decoratedBounds.top.toFloat()
                val right = (parent.width - parent.paddingRight).toFloat()
                val bottom = decoratedBounds.bottom.toFloat()
                canvas.drawRect(left, top, right, bottom, fillPaint)
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerItems = parent.collectDividers()
        if (dividerItems.isEmpty()) return

        // The colour is resolved from a divider child's context when one is on screen, otherwise
        // from the RecyclerView's own context.
        strokePaint.color = ContextCompat.getColor(parent.findContext(), R.color.default_item_divider_color)
        drawDividers(canvas, dividerItems)
    }

    // region View extension

    private fun View.isDividerItem(parent: RecyclerView): Boolean {
        // Only ContentListing2ColVH rows get column offsets and divider lines.
        val viewHolder = parent.getChildViewHolder(this) ?: return false
        return viewHolder is ContentListing2ColVH
    }

    private fun View.isBoundaryItem(parent: RecyclerView): Boolean {
        val viewHolder = parent.getChildViewHolder(this) ?: return false
        // Background bands also cover InfiniteViewHolder rows, which get no divider.
        return viewHolder is ContentListing2ColVH || viewHolder is InfiniteViewHolder
    }

    private fun RecyclerView.findContext(): Context {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view.isDividerItem(this)) {
                return view.context
            }
        }
        return context
    }

    // endregion

    // region Private

    data class ItemInfo(val position: Int, val top: Int, val bottom: Int, val x: Float?)

    private fun RecyclerView.collectDividers(): List<ItemInfo> {
        val list = mutableListOf<ItemInfo>()
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view.isDividerItem(this)) {
                val position = getChildAdapterPosition(view)
                // Children without an adapter position are skipped, because merging depends on
                // positions.
                if (position != RecyclerView.NO_POSITION) {
                    val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams ?: continue

                    val columnIndex = layoutParams.spanIndex
                    val borderX = if (columnIndex == 0) {
                        view.right + horizontalInset + lineWidth / 2f
                    } else null

                    // The line starts at the content image's top rather than the row's top; see
                    // getContentTop.
                    val top = view.top + getContentTop(view)
                    val bottom = view.bottom

                    list.add(ItemInfo(position, top, bottom, borderX))
                }
            }
        }

        /**
         * Sorting by adapter position lets drawDividers measure the gaps between consecutive
         * items.
         */
        return list.sortedBy(ItemInfo::position)
    }

    // Items whose positions are at most 2 apart share one vertical line segment
    private fun drawDividers(canvas: Canvas, items: List<ItemInfo>) {
        // Requires a non-empty list, which onDrawOver checks first. For example, positions 4, 5, 6
        // and 9 give one run from 4 to 6, covering their lowest top to highest bottom, then a new
        // run at 9, since 9 minus 6 is 3.
        var x: Float? = items[0].x
        var top = items[0].top
        var bottom = items[0].bottom
        var lastPosition = items[0].position

        for (i in 1 until items.size) {
            val item = items[i]

            when {
                item.position - lastPosition > 2 -> {
                    drawSegment(canvas, x, top, bottom)
                    // A new run takes this item's x even when it is null, leaving a later
                    // left-column item in the run to supply it.
                    x = item.x
                    top = item.top
                    bottom = item.bottom
                }
                else -> {
                    top = minOf(top, item.top)
                    bottom = maxOf(bottom, item.bottom)
                    // Keeps the latest left-column x, so right-column items never erase it.
                    if (item.x != null) {
                        x = item.x
                    }
                }
            }

            lastPosition = item.position
        }

        drawSegment(canvas, x, top, bottom)
    }

    private fun drawSegment(canvas: Canvas, x: Float?, top: Int, bottom: Int) {
        // A run made only of right-column items has no x and draws nothing.
        if (x == null) {
            return
        }

        canvas.drawLine(x, top.toFloat(), x, bottom.toFloat(), strokePaint)
    }

    // endregion

    companion object {
        fun getContentTop(child: View): Int {
            // Offset of the iv_content view within the child, or 0 when the child has no such
            // view.
            return child.findViewById<View>(R.id.iv_content)?.top ?: 0
        }
    }

}
