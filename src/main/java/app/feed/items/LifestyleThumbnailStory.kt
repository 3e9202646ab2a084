/*
 * Holds a horizontal story list together with a mutable scrolling position, and binds through
 * bindLifestyleThumbnailStory.
 */
package app.feed.items

import androidx.annotation.ColorInt
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * scrollingPosition is a var declared in the constructor, so it takes part in equals and hashCode.
 * Changing it makes a copy that was equal become unequal.
 */
data class LifestyleThumbnailStory(
    val componentId: String,
    val stories: List<Story>,
    var scrollingPosition: Int,
    @ColorInt override val backgroundColor: Int,
    override val showDivider: Boolean
) : FeedItem(backgroundColor, showDivider) {
    override val layoutId = R.layout.lifestyle_item_thumbnail_story_list

    /**
     * Matches any other thumbnail list, even one with a different componentId.
     */
    override fun isSameKind(item: FeedItem) = item is LifestyleThumbnailStory

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindLifestyleThumbnailStory(this)
    }
}
