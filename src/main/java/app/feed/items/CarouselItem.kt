package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Listen direction carousel item: the listen components' carousel of stories.
 *
 * Layout: item_listen_direction_carousel.xml
 */
public data class CarouselItem(
    val stories: List<Story>,
    override val backgroundColor: Int,
    val showIntro: Boolean,
) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.item_listen_direction_carousel

    /** The carousel's stories, as its holder reads them. */
    val items: List<Story> get() = stories

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindCarousel(this)

    override infix fun isSameKind(other: FeedItem): Boolean = other is CarouselItem
}
