/*
 * Feed item for a single story whose mutable padding is passed to the view holder on bind; two
 * items are the same kind only when their story ids match.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class LifeStyleSectionFeaturedStory(
    val story: Story,
    override val backgroundColor: Int,
    var padding: Int
) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.lifestyle_item_section_header_story
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.onItemEvent(this, padding)
    }

    override fun isSameKind(item: FeedItem): Boolean {
        return item is LifeStyleSectionFeaturedStory && story.id == item.story.id
    }
}
