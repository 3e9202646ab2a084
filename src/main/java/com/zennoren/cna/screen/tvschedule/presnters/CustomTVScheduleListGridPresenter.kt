/*
 * Vertical grid presenter that, after the default grid setup, clears all grid padding and sizes
 * the grid to fill its parent both ways, so subclasses must add padding after calling super.
 */
package com.zennoren.cna.screen.tvschedule.presnters

import android.view.ViewGroup
import androidx.leanback.widget.VerticalGridPresenter

open class CustomTVScheduleListGridPresenter(
    zoomFactor: Int,
    useFocusDimmer: Boolean
) : VerticalGridPresenter(zoomFactor, useFocusDimmer) {

    override fun initializeGridViewHolder(vh: VerticalGridPresenter.ViewHolder?) {
        super.initializeGridViewHolder(vh)
        // The !! throws on a null holder.
        vh!!.gridView.apply {
            setPadding(0, 0, 0, 0)
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
