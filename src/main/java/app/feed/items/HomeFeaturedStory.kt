/*
 * Models a featured-story row. textColor and numberOfThumbnailStories both default to null, and
 * this class never reads either value itself; the holder's featured callback receives the whole
 * item.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class HomeFeaturedStory(
    val stories: List<Story>,
    override val backgroundColor: Int,
    val textColor: Int? = null,
    val numberOfThumbnailStories: Int? = null
) : FeedItem(backgroundColor) {

    override val layoutId: Int get() = R.layout.item_home_featured_story

    override fun isSameKind(other: FeedItem) = other is HomeFeaturedStory

    override fun dispatchBind(holder: LandingViewHolder) = holder.onFeaturedBind(this)
}
