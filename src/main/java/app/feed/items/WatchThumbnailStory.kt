/*
 * One story in the common thumbnail layout, carrying a divider flag, an optional textColor and an
 * index for the view holder's bind method.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class WatchThumbnailStory(
    val story: Story,
    override val backgroundColor: Int,
    override val showDivider: Boolean,
    val textColor: Int?,
    val index: Int
) : FeedItem(backgroundColor, showDivider) {
    override val layoutId: Int = R.layout.item_thumbnail_story_common

    override fun isSameKind(item: FeedItem): Boolean =
        item is WatchThumbnailStory && story.id == item.story.id

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindWatchThumbnailStory(this)
    }
}
