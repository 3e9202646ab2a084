/*
 * Represents one story card, with a divider flag and an optional text colour, bound through
 * bindNormalStory.
 */
package app.feed.items

import androidx.annotation.ColorInt
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * A single story card.
 */
data class NormalStory(
    val story: Story,
    @param:ColorInt override val backgroundColor: Int,
    override val showDivider: Boolean,
    /** Optional text colour; null keeps the default. */
    @ColorInt val textColor: Int? = null
) : FeedItem(backgroundColor, showDivider) {

    override val layoutId = R.layout.item_story

    /**
     * Cards are the same kind only when both are NormalStory with equal story ids. For example,
     * ids 12 and 12 match even if textColor differs.
     */
    override fun isSameKind(item: FeedItem) = item is NormalStory && story.id == item.story.id

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindNormalStory(this)
    }
}
