/*
 * Reports which item a SnapHelper has settled on each time a RecyclerView stops scrolling. When
 * the scroll state turns idle, the listener asks the snap helper for its snap view and maps it to
 * a position. It calls the callback only when that position differs from the last one it reported.
 */
package app.util

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapPageScrollListener(
        private val snapHelper: SnapHelper,
        private val onPageChangedListener: (page: Int) -> Unit,
) :
        RecyclerView.OnScrollListener() {

    /**
     * Starts at -1, which equals NO_POSITION, so an idle state with no layout manager or snap view
     * reports nothing until a real position appears.
     */
    private var currentPage = -1

    private fun findSnapPosition(snapHelper: SnapHelper, view: RecyclerView): Int {
        val layoutManager = view.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }

    private fun dispatchPageChange(view: RecyclerView) {
        val position = findSnapPosition(snapHelper, view)
        if (currentPage != position) {
            currentPage = position
            onPageChangedListener(currentPage)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchPageChange(recyclerView)
        }
    }
}
