package app.navigation3

import com.zennoren.ui.main.topic_landing.EvneBexVH

/**
 * Base for the rows of a topic (EvneBex) list. [layoutId] picks the view holder in
 * EvneBexVH.CREATORS; [isSameItem] tells the list differ whether two rows stand for the same item.
 */
abstract class EvneBexItem {
    abstract val layoutId: Int

    abstract fun bind(viewHolder: EvneBexVH)

    abstract fun isSameItem(item: EvneBexItem): Boolean
}
