package app.programdetails

import com.zennoren.R
import com.zennoren.ui.main.details.program.ProgramDetailsVH

/**
 * Follow button row. Its view type is its layout id, and any two instances count as the same item.
 */
data class ProgramDetailsFollowButtonItem(var isFollowed: Boolean) : ProgramDetailsItem() {
    private val layoutRes: Int = R.layout.item_program_details_follow_button
    override fun bind(viewHolder: ProgramDetailsVH) {
        viewHolder.bindPresenterListing(this)
    }

    override fun getViewType(): Int {
        return layoutRes
    }

    override fun isSameItem(item: ProgramDetailsItem) = item is ProgramDetailsFollowButtonItem
}
