/*
 * Models a carousel row of stories and binds through the holder's direction-carousel callback. It
 * forwards its own showDivider to FeedItem instead of a fixed value.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class DirectionCarouselItem(
    val stories: List<Story>,
    override val backgroundColor: Int,
    override val showDivider: Boolean
) : FeedItem(backgroundColor, showDivider) {

    override val layoutId: Int get() = R.layout.item_watch_direction_carousel_story_container

    override fun isSameKind(other: FeedItem) = other is DirectionCarouselItem

    override fun dispatchBind(holder: LandingViewHolder) = holder.onDirectionCarouselBind(this)
}
