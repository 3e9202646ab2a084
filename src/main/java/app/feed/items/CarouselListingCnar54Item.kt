/*
 * Feed row carrying a story list for its carousel layout; it always shows a divider and binds
 * through the view holder's matching method.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class CarouselListingCnar54Item(
    val stories: List<Story>,
    override val backgroundColor: Int
) : FeedItem(backgroundColor = backgroundColor, showDivider = true) {

    override val layoutId: Int
        get() = R.layout.item_carousel_listing_cnar_54

    /**
     * True for any instance of this class.
     */
    override fun isSameKind(other: FeedItem) = other is CarouselListingCnar54Item

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindCarouselListingCnar54(this)
}
