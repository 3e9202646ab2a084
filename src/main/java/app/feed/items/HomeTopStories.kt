package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Feed item for Top stories
 *
 * @property title title of top stories
 * @property story item of top stories
 * @property stories list of stories Top stories
 * @property backgroundColor background color of the top stories item
 * @property showDivider boolean value to show/hide divider
 * @property isNavigable boolean value to navigate when clicked on the row
 */
data class HomeTopStories(
    val title: String?,
    val story: Story,
    val stories: List<Story>,
    override val backgroundColor: Int,
    override val showDivider: Boolean,
    override val isNavigable: Boolean,
) : FeedItem(backgroundColor) {
    /**
     * Matched by the id of the single story only. A change in title, stories list, divider or
     * navigability does not make it a different kind.
     */
    override fun isSameKind(item: FeedItem): Boolean =
        item is HomeTopStories && story.id == item.story.id

    override val layoutId: Int = R.layout.layout_home_top_stories

    override fun dispatchBind(vh: LandingViewHolder) = vh.bind(this)
}
