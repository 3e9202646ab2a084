/*
 * Feed row for a carousel of related articles, with a divider flag and one mutable selected
 * article; binding is handed to the matching binder on the view holder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.LandingViewHolder

data class DirectionCarouselCiaWidgetItem(
    val articles: List<RelatedArticle>,
    override val backgroundColor: Int,
    override val showDivider: Boolean,
    var article: RelatedArticle?,
) : FeedItem(backgroundColor) {

    override val layoutId: Int = R.layout.item_watch_direction_carousel_cia_widget_container

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindDirectionCarouselCiaWidgetItem(this)
    }

    /**
     * Matches any two instances, whatever their articles or selection.
     */
    override fun isSameKind(item: FeedItem): Boolean {
        return item is DirectionCarouselCiaWidgetItem
    }
}
