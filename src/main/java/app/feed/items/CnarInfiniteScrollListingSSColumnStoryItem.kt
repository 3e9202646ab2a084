/*
 * Wraps a single story for an infinite scroll listing, fixing its layout and routing binding to
 * the matching LandingViewHolder method.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class CnarInfiniteScrollListingSSColumnStoryItem(
    val story: Story,
    override val backgroundColor: Int,
    val isLast: Boolean,
    val componentTheme: Int?,
    ) : FeedItem(backgroundColor) {

    override val layoutId get() = R.layout.item_cnar_infinite_scroll_listing_ss_column_story

    /**
     * An updated copy of the same story still counts as the same kind, because only the class and
     * story id are checked.
     */
    override fun isSameKind(other: FeedItem): Boolean =
        other is CnarInfiniteScrollListingSSColumnStoryItem && story.id == other.story.id

    /**
     * Content equality compares only story and isLast, so a change in backgroundColor or
     * componentTheme alone is not seen here.
     */
    override fun isEqualTo(other: FeedItem): Boolean =
        other is CnarInfiniteScrollListingSSColumnStoryItem && story == other.story && isLast == other.isLast

    override fun dispatchBind(viewHolder: LandingViewHolder) =
        viewHolder.bindCnarInfiniteScrollListingSSColumnStoryItem(this)
}
