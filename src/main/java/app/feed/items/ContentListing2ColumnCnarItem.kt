/*
 * Holds one story for the two-column listing layout, with its position and the list's totalItems,
 * and hands all of it to the view holder in one bind call.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class ContentListing2ColumnCnarItem(
    val story: Story,
    override val showDivider: Boolean,
    override val backgroundColor: Int,
    val position: Int,
    val totalItems: Int,
) : FeedItem(backgroundColor, showDivider) {
    override val layoutId: Int = R.layout.item_content_listing_2_column_cnar
    /**
     * The kind check ignores story, position and totalItems.
     */
    override fun isSameKind(item: FeedItem): Boolean = item is ContentListing2ColumnCnarItem

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindContentListing2ColumnCnar(this)
    }
}
