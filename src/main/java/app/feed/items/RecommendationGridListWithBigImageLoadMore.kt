/*
 * Combines a list of related articles with one optional article into a grid row and binds it
 * through its view holder method.
 */
package app.feed.items

import androidx.annotation.ColorInt
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Recommendation grid list with a big image and a load-more entry.
 */
data class RecommendationGridListWithBigImageLoadMore(
    val articles: List<RelatedArticle>,
    val relatedArticle: RelatedArticle?,
    @ColorInt override val backgroundColor: Int
) : FeedItem(backgroundColor, true) {

    /**
     * relatedArticle may be null, and nothing here checks for that before binding.
     */
    override val layoutId = R.layout.item_discover_recommendation_grid_list_with_big_image_load_more

    /**
     * Every instance of this class matches every other, whatever articles it holds.
     */
    override fun isSameKind(item: FeedItem): Boolean =
        item is RecommendationGridListWithBigImageLoadMore

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindRecommendationGridListWithBigImageLoadMore(this)
    }
}
