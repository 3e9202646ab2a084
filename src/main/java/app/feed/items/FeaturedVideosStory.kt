/*
 * Feed item holding a story list and colours for the featured video row.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class FeaturedVideosStory(
    val stories: List<Story>,
    override val backgroundColor: Int,
    val textColor: Int? = null,
) : FeedItem(backgroundColor){
    override fun isSameKind(item: FeedItem) : Boolean = item is FeaturedVideosStory

    override val layoutId: Int = R.layout.item_featured_video_story

    /**
     * Passing this statically selects the holder's bind overload for FeaturedVideosStory.
     */
    override fun dispatchBind(vh: LandingViewHolder)= vh.bind(this)
}
