/*
 * Feed row for a numbered carousel of related articles. Any two such rows count as the same kind,
 * regardless of their article lists.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.LandingViewHolder

data class WatchNumberedCarouselItem(
    val stories: List<RelatedArticle>,
    override val backgroundColor: Int
) : FeedItem(backgroundColor = backgroundColor) {
    override val layoutId: Int = R.layout.item_watch_numbered_carousel

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindWatchNumberedCarouselItem(this)
    }

    override fun isSameKind(item: FeedItem): Boolean = item is WatchNumberedCarouselItem
}
