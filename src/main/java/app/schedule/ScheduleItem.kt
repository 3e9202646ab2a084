/*
 * A closed set of schedule list rows, each supplying its layout, its binding and its identity
 * check.
 */
package app.schedule

import com.zennoren.ui.main.tab.watch.schedule_program.ScheduleProgramVH

sealed class ScheduleItem {
    abstract fun bind(viewHolder: ScheduleProgramVH)
    abstract fun isSameItem(item: ScheduleItem): Boolean
    abstract val layoutRes: Int
}
