/*
 * Holds the tablet top-content row of a program-details list: program name, title, thumbnail,
 * brief, text size, authors, and the CNA and follow flags. Its layout id serves as its view type,
 * binding passes the item to the view holder's bindAds, and any other item of this type counts as
 * the same item, whatever its fields hold.
 */
package app.programdetails

import com.zennoren.R
import com.zennoren.content.model.Author
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.details.program.ProgramDetailsVH

data class ProgramDetailsTopContentTabletItem(
    val programName: String?,
    val title: String?,
    val thumbnailUrl: String?,
    var isCNA: Boolean,
    var isFollowed: Boolean,
    val brief: String?,
    val textSize: TextSize,
    val authors: List<Author>
) : ProgramDetailsItem() {
    private val layoutRes: Int = R.layout.item_program_details_content_tablet
    override fun bind(viewHolder: ProgramDetailsVH) {
        viewHolder.bindAds(this)
    }

    override val viewType: Int get() {
        return layoutRes
    }

    override fun isSameItem(item: ProgramDetailsItem): Boolean {
        return item is ProgramDetailsTopContentTabletItem
    }


}
