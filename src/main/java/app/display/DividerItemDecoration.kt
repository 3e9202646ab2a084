/*
 * Draws a divider drawable over a RecyclerView after its children are drawn. It spans the padded
 * width and sits along the bottom edge of each attached child, plus the top edge of the first
 * child.
 */
package app.display

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
    private val divider: Drawable
) : RecyclerView.ItemDecoration() {
    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)
            val start: Int = parent.paddingLeft
            val end: Int =
                parent.width - parent.paddingRight
            val params: RecyclerView.LayoutParams =
                child.layoutParams as RecyclerView.LayoutParams
            // The divider ends at the margin edge and extends upward into the item. For example,
            // bottom 200, bottomMargin 8 and intrinsic height 2 give bounds 206 to 208.
            val bottom: Int = child.bottom + params.bottomMargin
            val top: Int = bottom - divider.intrinsicHeight
            divider.setBounds(start, top, end, bottom)
            divider.draw(c)

            // Index 0 is the first child in the parent's child list, so this extra line follows
            // whichever item comes first there.
            if (i == 0) {
                val topLastItem: Int = child.top - params.topMargin
                val bootomLastItem: Int = topLastItem + divider.intrinsicHeight
                divider.setBounds(start, topLastItem, end, bootomLastItem)
                divider.draw(c)
            }
        }
    }
}
