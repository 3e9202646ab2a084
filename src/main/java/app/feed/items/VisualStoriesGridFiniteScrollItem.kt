/*
 * Feed item for a finite-scroll visual stories grid, keyed by componentId and compared on stories,
 * colour and topic.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class VisualStoriesGridFiniteScrollItem(
    val componentId: String,
    val topicId: String?,
    val stories: List<Story>,
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {

    override fun dispatchBind(vh: LandingViewHolder) = vh.bind(this)

    override val layoutId = R.layout.item_visual_stories_grid_finite_scroll

    override fun isSameKind(item: FeedItem): Boolean {
        return item is VisualStoriesGridFiniteScrollItem && componentId == item.componentId
    }

    /**
     * List equality goes element by element, so the same stories in a different order make the
     * items unequal; componentId is checked by isSameKind instead.
     */
    override fun isEqualTo(item: FeedItem): Boolean {
        return item is VisualStoriesGridFiniteScrollItem &&
                this.stories == item.stories &&
                this.backgroundColor == item.backgroundColor &&
                this.topicId == item.topicId
    }
}
