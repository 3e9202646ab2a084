/*
 * Represents the listen button row. isListening is mutable, so its state can change on the same
 * instance before bindListenButton draws it.
 */
package app.programdetails

import com.zennoren.R
import com.zennoren.ui.main.details.program.ProgramDetailsVH

class ListenButtonItem(
    var isListening: Boolean
) : ProgramDetailsItem() {
    override val viewType: Int = R.layout.item_program_details_listen_button

    override fun bind(viewHolder: ProgramDetailsVH) = viewHolder.bindListenButton(this)

    override fun isSameItem(item: ProgramDetailsItem): Boolean {
        return item is ListenButtonItem
    }
}
