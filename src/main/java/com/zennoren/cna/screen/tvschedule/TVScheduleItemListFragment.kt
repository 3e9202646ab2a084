package com.zennoren.cna.screen.tvschedule

import android.os.Bundle
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import com.app.cna.player.entities.Programme
import com.zennoren.cna.screen.tvschedule.presnters.CustomTVScheduleListGridPresenter
import com.zennoren.cna.screen.tvschedule.presnters.TVScheduleItemPresenter

/**
 * The programmes of the day picked in the schedule's date row, one a line, in broadcast order.
 */
class TVScheduleItemListFragment : VerticalGridSupportFragment() {

    private val scheduleAdapter = ArrayObjectAdapter(TVScheduleItemPresenter())

    /** Whether the list shows today, where the programme on air is marked. */
    var isToday = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gridPresenter = CustomTVScheduleListGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false).apply { numberOfColumns = 1 }
        adapter = scheduleAdapter
    }

    /** Shows [schedules] in place of the day shown before. */
    fun renderTVNewsList(schedules: List<Programme>, isToday: Boolean) {
        this.isToday = isToday
        scheduleAdapter.setItems(schedules, null)
    }

    companion object {
        fun newInstance() = TVScheduleItemListFragment()
    }
}
