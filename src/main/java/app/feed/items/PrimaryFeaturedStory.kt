/*
 * Feed row for a primary featured story plus a list of related stories. Identity for isSameKind is
 * the main story's id only, so changes to the title or list keep the same identity.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class PrimaryFeaturedStory(
    val title: String?,
    val story: Story,
    val stories: List<Story>,
    override val backgroundColor: Int,
    override val showDivider: Boolean,
    override val isNavigable: Boolean
) : FeedItem(backgroundColor = backgroundColor) {
    override val layoutId: Int = R.layout.layout_primary_section

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindPrimaryFeaturedStory(this)
    }

    override fun isSameKind(item: FeedItem): Boolean =
        item is PrimaryFeaturedStory && story.id == item.story.id
}
