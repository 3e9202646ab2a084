/*
 * Feed row that features a single story in its own layout and hands binding to the view holder's
 * featured-story binder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class FeaturedStory(
    val story: Story,
    override val backgroundColor: Int,
    val textColor: Int?
) : FeedItem(backgroundColor) {

    override val layoutId: Int = R.layout.item_featured_story

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindFeaturedStory(this)
    }

    /**
     * Two rows match only when their story ids are equal, so featured rows for different stories
     * never count as the same kind.
     */
    override fun isSameKind(item: FeedItem): Boolean {
        return item is FeaturedStory && story.id == item.story.id
    }
}
