/*
 * A program row drawn with the first-program layout and carrying an isFirstProgram flag; two such
 * rows are the same item when their program ids match, whatever the flag.
 */
package app.schedule

import com.zennoren.R
import com.zennoren.content.model.Program
import com.zennoren.ui.main.tab.watch.schedule_program.ScheduleProgramVH

data class FirstScheduleItem(val program: Program, val isFirstProgram: Boolean) : ScheduleItem() {
    override fun bind(viewHolder: ScheduleProgramVH) = viewHolder.bindFirst(this)
    override val layoutRes: Int = R.layout.item_first_schedule_program
    override fun isSameItem(item: ScheduleItem): Boolean {
        return item is FirstScheduleItem && item.program.id == program.id
    }
}
