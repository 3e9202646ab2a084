/*
 * Carousel feed row of related articles tied to a component id. It keeps a mutable scroll position
 * and binds through the view holder's numbered-carousel method.
 */
package app.feed.items

import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.LandingViewHolder

data class DiscoverNumberedCarouselItem(
        val componentId: String,
        val articles: List<RelatedArticle>,
        var scrollingPosition: Int,
        override val backgroundColor: Int) : FeedItem(backgroundColor, true) {
    override val layoutId: Int
        get() = layoutRes

    @LayoutRes
    val layoutRes = R.layout.item_discover_numbered_carousel

    override fun isSameKind(item: FeedItem): Boolean {
        // Matches on class alone, whatever the component id or articles.
        return item is DiscoverNumberedCarouselItem
    }

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindDiscoverNumberedCarousel(this)
    }

}
