/*
 * Represents the header of a program page with program name, title and thumbnail url, any of which
 * may be null. bindTopContent draws it.
 */
package app.programdetails

import com.zennoren.R
import com.zennoren.ui.main.details.program.ProgramDetailsVH

data class ProgramDetailsTopContentItem(
    val programName: String?,
    val title: String?,
    val thumbnailUrl: String?
) : ProgramDetailsItem() {
    override val viewType: Int = R.layout.item_program_details_top_content

    override fun bind(viewHolder: ProgramDetailsVH) =
        viewHolder.bindTopContent(this)

    override fun isSameItem(item: ProgramDetailsItem): Boolean {
        return item is ProgramDetailsTopContentItem
    }
}
