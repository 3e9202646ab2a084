/*
 * Feed row for a featured top-story section. Identity comes from the id of the first story in the
 * list rather than from the story field.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class PrimaryFeaturedStorySection(
    val story: Story,
    val stories: List<Story>,
    override val backgroundColor: Int
) : FeedItem(backgroundColor = backgroundColor) {
    override val layoutId: Int = R.layout.item_featured_top_story_section

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindPrimaryFeaturedStorySection(this)
    }

    /**
     * Both lists must be non-empty, or indexing the first element throws.
     */
    override fun isSameKind(item: FeedItem): Boolean =
        item is PrimaryFeaturedStorySection && stories[0].id == item.stories[0].id
}
