/*
 * Feed item for one story in the lifestyle video thumbnail layout.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * showDivider is both overridden here and passed to the FeedItem constructor.
 */
data class LifestyleVideoThumbnailStory(
    val story: Story,
    override val backgroundColor: Int,
    override val showDivider: Boolean
) : FeedItem(backgroundColor, showDivider) {

    /**
     * Same kind needs this type and an equal story id.
     */
    override fun isSameKind(item: FeedItem): Boolean =
        item is LifestyleVideoThumbnailStory && story.id == item.story.id

    override val layoutId: Int = R.layout.lifestyle_item_video_thumbnail_story

    override fun dispatchBind(vh: LandingViewHolder) = vh.bind(this)
}
