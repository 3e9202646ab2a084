/*
 * Wraps a list of listen stories as a featured-story row and passes it to
 * bindListenTaxonomyFeaturedStory.
 */
package app.feed.items

import androidx.annotation.ColorInt
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Featured listen story block.
 */
data class ListenTaxonomyFeaturedStory(
    val stories: List<Story>,
    @ColorInt override val backgroundColor: Int
) : FeedItem(backgroundColor) {

    override val layoutId = R.layout.item_listen_taxonomy_featured_story

    /**
     * Every featured block matches any other, so stories play no part in this check.
     */
    override fun isSameKind(item: FeedItem): Boolean = item is ListenTaxonomyFeaturedStory

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindListenTaxonomyFeaturedStory(this)
    }
}
