/*
 * A labelled divider row in the schedule list; any two dividers count as the same item, whatever
 * their labels.
 */
package app.schedule

import com.zennoren.R
import com.zennoren.ui.main.tab.watch.schedule_program.ScheduleProgramVH

data class DividerScheduleItem(val label: String) : ScheduleItem() {
    override fun bind(viewHolder: ScheduleProgramVH) = viewHolder.bindDivider(this)
    override fun isSameItem(item: ScheduleItem) = item is DividerScheduleItem
    override val layoutRes: Int = R.layout.item_divider_schedule_program
}
