/*
 * Represents a row listing authors, handed whole to the view holder's bindPresenterListing.
 */
package app.programdetails

import com.zennoren.R
import com.zennoren.content.model.Author
import com.zennoren.ui.main.details.program.ProgramDetailsVH

data class ProgramDetailsPresenterListingItem(val authors: List<Author>) : ProgramDetailsItem() {
    override val viewType: Int = R.layout.item_program_details_presenter_listing

    override fun bind(viewHolder: ProgramDetailsVH) = viewHolder.bindPresenterListing(this)

    /**
     * Matches any item of this class, so a changed author list still counts as the same row.
     */
    override fun isSameItem(item: ProgramDetailsItem): Boolean {
        return item is ProgramDetailsPresenterListingItem
    }
}
