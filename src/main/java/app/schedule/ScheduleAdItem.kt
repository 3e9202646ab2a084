/*
 * An advertisement row in the schedule list, bound with a label and a flag that says whether to
 * show it. Identity compares advertisements by equality, so label or flag changes alone don't make
 * it a new item.
 */
package app.schedule

import com.zennoren.R
import com.zennoren.content.model.Advertisement
import com.zennoren.ui.main.tab.watch.schedule_program.ScheduleProgramVH

data class ScheduleAdItem(val advertisement: Advertisement, val label: String, val showLabel: Boolean) : ScheduleItem() {
    override val layoutRes: Int = R.layout.item_ads
    override fun bind(viewHolder: ScheduleProgramVH) = viewHolder.bindAd(advertisement, label, showLabel)
    override fun isSameItem(item: ScheduleItem): Boolean {
        return item is ScheduleAdItem && item.advertisement == advertisement
    }
}
