/*
 * Groups recommended items into one full-width big-picture row; nothing here limits how many items
 * articles holds.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.RecommendedItemDiscover
import com.zennoren.ui.main.tab.LandingViewHolder

data class RecommendationBigPictureFullWidth(
    val articles: List<RecommendedItemDiscover>,
    override val backgroundColor: Int
) : FeedItem(backgroundColor, true) {
    override val layoutId: Int = R.layout.item_discover_big_picture_full_width_two_items
    /**
     * The kind check ignores the article list.
     */
    override fun isSameKind(item: FeedItem): Boolean = item is RecommendationBigPictureFullWidth

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindRecommendationBigPictureFullWidth(this)
    }
}
