/*
 * Turns a list of listen stories into a carousel row bound by bindListenTaxonomyCarousel.
 */
package app.feed.items

import androidx.annotation.ColorInt
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Horizontal carousel of listen stories.
 */
data class ListenTaxonomyCarousel(
    val stories: List<Story>,
    @ColorInt override val backgroundColor: Int
) : FeedItem(backgroundColor, true) {

    /**
     * The superclass receives true as its second argument, the slot that other items fill with
     * showDivider.
     */
    override val layoutId = R.layout.item_listen_taxonomy_carousel

    /**
     * Any two carousels match whatever their stories.
     */
    override fun isSameKind(item: FeedItem): Boolean = item is ListenTaxonomyCarousel

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindListenTaxonomyCarousel(this)
    }
}
