/*
 * Feed item for a five-grid of visual stories: isSameKind keys it on componentId while isEqualTo
 * compares its displayed data.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class VisualStoriesFiveGrid(
    val componentId: String,
    val topicId: String?,
    val stories: List<Story>,
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {

    override fun dispatchBind(vh: LandingViewHolder) = vh.bind(this)

    override val layoutId = R.layout.component_visual_stories_five_grid

    override fun isSameKind(item: FeedItem): Boolean {
        return item is VisualStoriesFiveGrid && componentId == item.componentId
    }

    /**
     * Compares stories, backgroundColor and topicId; componentId is left to isSameKind, so a
     * changed topicId alone makes two items unequal.
     */
    override fun isEqualTo(item: FeedItem): Boolean =
        item is VisualStoriesFiveGrid &&
            stories == item.stories &&
            backgroundColor == item.backgroundColor &&
            topicId == item.topicId
}
