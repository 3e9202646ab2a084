/*
 * Feed row that carries a story list and colours, and hands its own binding to the landing view
 * holder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class BrandStudioStory(
    val stories: List<Story>,
    override val backgroundColor: Int,
    val textColor: Int? = null
) : FeedItem(backgroundColor) {
    override val layoutId = R.layout.item_brand_studio_story
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindBrandStudioStory(this)
    }
    /**
     * Any other BrandStudioStory counts as the same kind, whatever stories it holds.
     */
    override fun isSameKind(other: FeedItem): Boolean = other is BrandStudioStory
}
