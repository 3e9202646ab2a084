/*
 * Feed row for a story list under an optional label, always with a divider, bound through the view
 * holder's watch carousel method.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class WatchCarouselListingItem(
    val label: String?,
    val stories: List<Story>,
    override val backgroundColor: Int
) : FeedItem(backgroundColor = backgroundColor, showDivider = true) {

    override val layoutId: Int
        get() = R.layout.item_watch_carousel_listing

    /**
     * Any two instances match, even with different labels.
     */
    override fun isSameKind(other: FeedItem) = other is WatchCarouselListingItem

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindWatchCarouselListing(this)
}
