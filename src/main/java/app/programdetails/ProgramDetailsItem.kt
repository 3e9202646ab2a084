/*
 * Base for program details rows, each naming its layout as view type and binding itself.
 */
package app.programdetails

import com.zennoren.ui.main.details.program.ProgramDetailsVH

abstract class ProgramDetailsItem {
    abstract val viewType: Int

    abstract fun bind(viewHolder: ProgramDetailsVH)

    abstract fun isSameItem(item: ProgramDetailsItem): Boolean
}
