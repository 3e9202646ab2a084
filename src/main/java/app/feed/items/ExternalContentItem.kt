/*
 * Carousel row model holding a componentId and its stories, inflated from
 * item_external_content_carousel and bound through the LandingViewHolder.onBind overload for this
 * type.
 */
package app.feed.items

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class ExternalContentItem(
    val componentId: String,
    val stories: List<Story>,
    var scrollingPosition: Int,
    @ColorInt override val backgroundColor: Int
) : FeedItem(backgroundColor) {

    @LayoutRes
    override val layoutId = R.layout.item_external_content_carousel

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.onBind(this)
    }

    /**
     * Matches any other instance, even one with a different componentId.
     */
    override fun isSameKind(other: FeedItem): Boolean {
        return other is ExternalContentItem
    }
}
