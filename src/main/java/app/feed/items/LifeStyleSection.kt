/*
 * Feed section item built from an optional header story, an optional story list, a component and
 * view-more link text; it binds through the generic event call and treats any other
 * LifeStyleSection as the same kind.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Component
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class LifeStyleSection(
    val headerStory: Story?,
    val storyList: List<Story>?,
    val label: String?,
    override val backgroundColor: Int,
    val viewMode: String?,
    val component: Component,
    val viewMoreUrl: String,
    val viewMoreTitle: String
) : FeedItem(backgroundColor) {

    /**
     * Only the exact viewMode "ss_b_left_75" selects the left layout; null or any other value
     * falls back to the default section layout.
     */
    override val layoutId = if (viewMode != null && viewMode == "ss_b_left_75")
        R.layout.lifestyle_item_section_component_left
    else
        R.layout.lifestyle_item_section_component

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.onItemEvent(this)
    }

    override fun isSameKind(item: FeedItem): Boolean = item is LifeStyleSection
}
