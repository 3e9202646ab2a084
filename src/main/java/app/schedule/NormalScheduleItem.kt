/*
 * A plain program row in the schedule list; identity is the program id, so a changed program with
 * the same id counts as the same item.
 */
package app.schedule

import com.zennoren.R
import com.zennoren.content.model.Program
import com.zennoren.ui.main.tab.watch.schedule_program.ScheduleProgramVH

data class NormalScheduleItem(val program: Program) : ScheduleItem() {
    override val layoutRes: Int = R.layout.item_normal_schedule_program
    override fun bind(viewHolder: ScheduleProgramVH) = viewHolder.bindNormal(this)
    override fun isSameItem(item: ScheduleItem): Boolean {
        return item is NormalScheduleItem && item.program.id == program.id
    }
}
