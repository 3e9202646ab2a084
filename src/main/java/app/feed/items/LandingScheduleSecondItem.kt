/*
 * Feed row for a single schedule program. It binds through the view holder's dedicated method and
 * counts as the same item as another row of its type with the same program id.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Program
import com.zennoren.ui.main.tab.LandingViewHolder

data class LandingScheduleSecondItem(
    val program: Program,
    override val backgroundColor: Int,
    val programFile: String?
) : FeedItem(backgroundColor, true) {
    override val layoutId: Int = R.layout.item_watch_second_schedule_program

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindLandingScheduleSecondItem(this)
    }

    override fun isSameKind(item: FeedItem): Boolean =
        item is LandingScheduleSecondItem && program.id == item.program.id
}
