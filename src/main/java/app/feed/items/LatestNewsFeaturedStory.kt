/*
 * Carries a list of stories as one featured latest news entry, bound by
 * LandingViewHolder.bindLatestNewsFeaturedStory.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class LatestNewsFeaturedStory(
    val stories: List<Story>,
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {

    override val layoutId get() = R.layout.item_featured_latest_news

    /**
     * Matches on class alone, ignoring which stories are held.
     */
    override fun isSameKind(other: FeedItem): Boolean = other is LatestNewsFeaturedStory

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindLatestNewsFeaturedStory(this)

}
