/*
 * Models a luxury thumbnail row of stories. Like the carousel item it forwards showDivider to
 * FeedItem, and any other instance of this class counts as the same kind.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class LuxuryThumbnailStory(
    val stories: List<Story>,
    override val backgroundColor: Int,
    override val showDivider: Boolean
) : FeedItem(backgroundColor, showDivider) {

    override val layoutId: Int get() = R.layout.luxury_thumbnail_list

    override fun isSameKind(other: FeedItem) = other is LuxuryThumbnailStory

    override fun dispatchBind(holder: LandingViewHolder) = holder.onLuxuryThumbnailBind(this)
}
