/*
 * Feed row holding an optional header story and an optional story list, with the divider flag
 * supplied by the caller rather than fixed.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class LuxurySectionHeaderThumbnailStory(
    val headerStory: Story?,
    val storyList: List<Story>?,
    override val backgroundColor: Int,
    override val showDivider: Boolean
) : FeedItem(backgroundColor = backgroundColor, showDivider = showDivider) {

    override val layoutId: Int
        get() = R.layout.luxury_item_section_header_thumbnail_story

    /**
     * Every instance matches any other, regardless of header or list.
     */
    override fun isSameKind(other: FeedItem): Boolean {
        return other is LuxurySectionHeaderThumbnailStory
    }

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindLuxurySectionHeaderThumbnailStory(this)
}
