/*
 * Base for revamped details rows, bound by ProgramDetailsRevampVH, paralleling ProgramDetailsItem.
 */
package app.programdetails

import com.zennoren.ui.main.details.program.ProgramDetailsRevampVH

abstract class ProgramDetailsRevampItem {
    abstract val viewType: Int

    abstract fun bind(viewHolder: ProgramDetailsRevampVH)

    abstract fun isSameItem(item: ProgramDetailsRevampItem): Boolean
}
