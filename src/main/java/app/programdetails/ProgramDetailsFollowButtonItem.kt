/*
 * Describes the follow-button row of a program-details list. Its layout id doubles as its view
 * type, binding hands the item to the view holder's follow-button binder, and any two
 * follow-button items count as the same item.
 */
package app.programdetails

import com.zennoren.R
import com.zennoren.ui.main.details.program.ProgramDetailsVH

data class ProgramDetailsFollowButtonItem(var isFollowed: Boolean) : ProgramDetailsItem() {
    private val layoutRes: Int = R.layout.item_program_details_follow_button
    override fun bind(viewHolder: ProgramDetailsVH) {
        viewHolder.bindFollowButton(this)
    }

    override val viewType: Int get() {
        return layoutRes
    }

    override fun isSameItem(item: ProgramDetailsItem) = item is ProgramDetailsFollowButtonItem
}
