/*
 * Feed item for a carousel of stories tied to a component id, bound through the view holder's
 * generic event call; scrollingPosition is mutable, and any other EditorsPickItem counts as the
 * same kind whatever its content.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class EditorsPickItem(
    val componentId: String,
    val stories: List<Story>,
    var scrollingPosition: Int,
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.item_editor_pick_carousel
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.onItemEvent(this)
    }

    override fun isSameKind(item: FeedItem): Boolean {
        return item is EditorsPickItem
    }
}
