package sectionlanding

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R

/**
 * Gutters of the section landing's tablet grid (12 spans, see SectionLandingFragment.getSpanSize).
 * A row filled by one item keeps its own padding; items sharing a row split the gutter so that
 * every column stays the same width.
 */
class SectionItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.dp_16)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val spanCount = layoutManager.spanCount
        val spanSize = params.spanSize
        if (spanSize >= spanCount) return
        val spanIndex = params.spanIndex
        // With 12 spans and a gutter of 16 px, two items of 6 get 0/8 and 8/0, four items of 3
        // get 0/12, 4/8, 8/4 and 12/0.
        outRect.left = spacing * spanIndex / spanCount
        outRect.right = spacing * (spanCount - spanIndex - spanSize) / spanCount
    }
}
