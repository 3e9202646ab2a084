/*
 * Feed row for a single story in a two-column listen listing; its showDivider flag is overridden
 * and also passed on to FeedItem.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class ListenContentListing2Column(
    val story: Story,
    override val showDivider: Boolean,
    override val backgroundColor: Int
) : FeedItem(backgroundColor, showDivider) {
    override val layoutId = R.layout.item_listen_content_listing_2_column
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindListenContentListing2Column(this)
    }
    /**
     * Matches every other instance, whichever story it holds.
     */
    override fun isSameKind(other: FeedItem): Boolean = other is ListenContentListing2Column
}
