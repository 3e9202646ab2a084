/*
 * A hero banner row for one story in a luxury section, binding itself through the view holder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class LuxurySectionHeroBannerStory(
    val story: Story,
    override val backgroundColor: Int,
) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.luxury_section_item_hero_banner_story

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindLuxurySectionHeroBannerStory(this)
    }

    override fun isSameKind(item: FeedItem): Boolean {
        // Identity follows story.id, so the same story with a new background colour still matches.
        return item is LuxurySectionHeroBannerStory && story.id == item.story.id
    }
}
