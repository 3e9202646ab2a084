/*
 * Feed item for one story shown as a thumbnail, with optional text colour and an index that
 * defaults to -1; it is the same kind as another ThumbnailStory only when the story ids match.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class ThumbnailStory(
    val story: Story,
    override val backgroundColor: Int,
    override val showDivider: Boolean,
    val textColor: Int? = null,
    val index: Int = -1
) : FeedItem(backgroundColor, showDivider) {
    override val layoutId: Int = R.layout.item_thumbnail_story
    /**
     * Navigability simply mirrors showDivider, so an item built without a divider is never
     * navigable.
     */
    override val isNavigable: Boolean get() = showDivider

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.onItemEvent(this)
    }

    override fun isSameKind(item: FeedItem): Boolean {
        return item is ThumbnailStory && story.id == item.story.id
    }
}
