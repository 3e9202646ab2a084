/*
 * Feed entry for a one-by-four listing: an optional story list, a label, call-to-action info, and
 * theme and background settings, bound by the view holder's matching binder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.CtaInfo
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class CnarListing1x4Item(
    val storyList: List<Story>?,
    val label: String?,
    val ctaInfo: CtaInfo,
    override val backgroundColor: Int,
    val componentBgColor: String?,
    val componentBgImage: String?,
    val componentTheme: Int,
) : FeedItem(backgroundColor = backgroundColor) {

    override val layoutId: Int = R.layout.item_cnar_listing_1_4

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindCnarListing1x4(this)
    }

    override fun isSameKind(item: FeedItem): Boolean {
        // Every CnarListing1x4Item matches another, regardless of stories or label.
        return item is CnarListing1x4Item
    }
}
