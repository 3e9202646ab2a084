/*
 * Feed item for one story in the luxury hero banner layout, identified by story id.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class LuxuryHeroBannerStory(
    val story: Story,
    override val backgroundColor: Int,
) : FeedItem(backgroundColor) {

    override fun isSameKind(item: FeedItem): Boolean =
        item is LuxuryHeroBannerStory && story.id == item.story.id

    override val layoutId: Int = R.layout.luxury_item_hero_banner_story

    /**
     * Resolves at compile time to the holder's bind overload for this type.
     */
    override fun dispatchBind(vh: LandingViewHolder) = vh.bind(this)
}
