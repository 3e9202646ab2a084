/*
 * Spinner listener that fills the shared SummitSessionAdapter with the sessions of the schedule
 * day picked in the dropdown.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.widget.AdapterView
import app.summit.SummitSessionAdapter
import com.zennoren.content.network.response.StoryResponse.SummitSchedule

class DaySpinnerListener(
    private val adapter: SummitSessionAdapter,
    private val schedules: List<SummitSchedule>,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The row id indexes schedules, and ArrayAdapter ids equal positions; a day with null
        // sessions clears the list.
        adapter.submitList(schedules[id.toInt()].sessions ?: emptyList())
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
