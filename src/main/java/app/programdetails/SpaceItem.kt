/*
 * Represents blank spacing of a given height. bindSpace applies it, and any two SpaceItems match
 * regardless of height.
 */
package app.programdetails

import com.zennoren.R
import com.zennoren.ui.main.details.program.ProgramDetailsVH

class SpaceItem(val height: Int) : ProgramDetailsItem() {
    override val viewType: Int = R.layout.item_space

    override fun bind(viewHolder: ProgramDetailsVH) = viewHolder.bindSpace(this)

    override fun isSameItem(item: ProgramDetailsItem): Boolean {
        return item is SpaceItem
    }
}
