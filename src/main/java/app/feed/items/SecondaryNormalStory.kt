/*
 * Feed row holding a story list with a caller-chosen divider, plus flags for the first story and
 * for showing the category.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class SecondaryNormalStory(
    val stories: List<Story>,
    override val backgroundColor: Int,
    override val showDivider: Boolean,
    val firstStory: Boolean,
    val showCategory: Boolean
) : FeedItem(backgroundColor = backgroundColor, showDivider = showDivider) {

    override val layoutId: Int
        get() = R.layout.item_story_secondary

    /**
     * True for any instance, so stories and flags never separate kinds.
     */
    override fun isSameKind(other: FeedItem): Boolean {
        return other is SecondaryNormalStory
    }

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindSecondaryNormalStory(this)
}
