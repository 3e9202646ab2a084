/*
 * Feed row for a single story plus its optional text color, first-story flag and position, passed
 * whole to the view holder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class CnarInfiniteScrollListingItem(
    val story: Story,
    override val backgroundColor: Int,
    val textColor: Int?,
    val isFirstStory: Boolean,
    val position: Int
) : FeedItem(backgroundColor = backgroundColor) {

    override val layoutId: Int
        get() = R.layout.item_cnar_infinite_scroll_listing

    /**
     * Two items match only when both stories share an id.
     */
    override fun isSameKind(other: FeedItem) =
        other is CnarInfiniteScrollListingItem && story.id == other.story.id

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindCnarInfiniteScrollListing(this)
}
