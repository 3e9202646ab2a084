/*
 * A travel row with the same shape as the style-and-beauty row: stories plus a nullable textColor,
 * bound by the travel method.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class TravelStory(
    val stories: List<Story>,
    override val backgroundColor: Int,
    val textColor: Int?
) : FeedItem(backgroundColor) {

    override val layoutId: Int = R.layout.item_travel_story

    /**
     * The kind check ignores stories and colours.
     */
    override fun isSameKind(item: FeedItem) = item is TravelStory

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindTravelStory(this)
    }
}
