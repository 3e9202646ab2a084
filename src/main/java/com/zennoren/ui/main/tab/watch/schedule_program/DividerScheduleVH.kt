/*
 * Shows a divider row in the program list, inflated from item_divider_schedule_program and filled
 * with the divider item's label.
 */
package com.zennoren.ui.main.tab.watch.schedule_program

import android.view.View
import android.view.ViewGroup
import app.binding.TextViewBinding2
import app.schedule.DividerScheduleItem
import app.util.inflate
import com.zennoren.R

class DividerScheduleVH(view: View) : ScheduleProgramVH(view) {

    companion object {
        fun create(parent: ViewGroup): DividerScheduleVH {
            return DividerScheduleVH(
                parent.inflate(
                    layoutRes = R.layout.item_divider_schedule_program
                )
            )
        }
    }

    private val binding = TextViewBinding2.bind(view)

    /**
     * Only the label is set; the other bind hooks keep the base class's no-op.
     */
    override fun bindDivider(item: DividerScheduleItem) {
        binding.label.text = item.label
    }
}
