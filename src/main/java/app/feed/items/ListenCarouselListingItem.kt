/*
 * Feed row with an optional label and a story list for a listen carousel, bound through the
 * landing view holder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class ListenCarouselListingItem(
    val label: String?,
    val stories: List<Story>,
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {
    override val layoutId = R.layout.item_listen_carousel_listing
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindListenCarouselListing(this)
    }
    /**
     * Any other ListenCarouselListingItem counts as the same kind.
     */
    override fun isSameKind(other: FeedItem): Boolean = other is ListenCarouselListingItem
}
