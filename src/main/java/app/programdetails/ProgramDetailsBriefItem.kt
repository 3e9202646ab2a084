/*
 * Represents the program brief text with the text size to show it in, drawn by bindBrief.
 */
package app.programdetails

import com.zennoren.R
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.details.program.ProgramDetailsVH

data class ProgramDetailsBriefItem(
    val brief: String?,
    val textSize: TextSize
) : ProgramDetailsItem() {
    override val viewType: Int = R.layout.item_program_details_brief

    override fun bind(viewHolder: ProgramDetailsVH) = viewHolder.bindBrief(this)

    /**
     * Matches by class alone, whatever the brief or size.
     */
    override fun isSameItem(item: ProgramDetailsItem): Boolean {
        return item is ProgramDetailsBriefItem
    }
}
