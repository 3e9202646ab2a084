/*
 * Holds one schedule program for a landing feed and hands it to
 * LandingViewHolder.bindLandingScheduleFirstItem for display.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Program
import com.zennoren.ui.main.tab.LandingViewHolder

data class LandingScheduleFirstItem(
    val program: Program,
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {

    override val layoutId get() = R.layout.item_watch_first_schedule_program

    /**
     * Two entries are the same kind only when both are this class and their programs have equal
     * ids.
     */
    override fun isSameKind(other: FeedItem): Boolean =
        other is LandingScheduleFirstItem && program.id == other.program.id

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindLandingScheduleFirstItem(this)

}
