/*
 * Supplies the TV schedule grid with no focus zoom or dimming, then adds a top padding from
 * AppConstant after the parent presenter has cleared all grid padding.
 */
package com.zennoren.cna.screen.tvschedule

import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.VerticalGridPresenter
import com.zennoren.cna.screen.tvschedule.presnters.CustomTVScheduleListGridPresenter
import com.zennoren.cna.util.Constants.AppConstant

class TVScheduleItemGridPresenter : CustomTVScheduleListGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false) {
    override fun initializeGridViewHolder(vh: VerticalGridPresenter.ViewHolder?) {
        super.initializeGridViewHolder(vh)
        vh?.gridView?.setPadding(0, AppConstant.TV_SCHEDULE_TOP_PADDING, 0, 0)

    }
}
