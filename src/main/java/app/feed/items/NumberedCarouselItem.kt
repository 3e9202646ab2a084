/*
 * Wraps related articles as a numbered carousel row and hands it to bindNumberedCarousel.
 */
package app.feed.items

import androidx.annotation.ColorInt
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Numbered carousel of stories.
 */
data class NumberedCarouselItem(
    val stories: List<RelatedArticle>,
    @ColorInt override val backgroundColor: Int
) : FeedItem(backgroundColor) {

    override val layoutId = R.layout.item_numbered_carousel

    /**
     * Any two numbered carousels match regardless of their articles.
     */
    override fun isSameKind(item: FeedItem) = item is NumberedCarouselItem

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindNumberedCarousel(this)
    }
}
