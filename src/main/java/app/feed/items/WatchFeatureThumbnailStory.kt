/*
 * Describes a thumbnail story entry in a watch feature, passing its showDivider flag up to
 * FeedItem and binding through LandingViewHolder.bindWatchFeatureThumbnailStory.
 */
package app.feed.items

import androidx.annotation.ColorInt
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class WatchFeatureThumbnailStory(
    val story: Story,
    override val backgroundColor: Int,
    override val showDivider: Boolean,
    @ColorInt
    val textColor: Int? = null,
    val index: Int = -1
) : FeedItem(backgroundColor, showDivider) {

    override val layoutId get() = R.layout.item_watch_feature_thumbnail_story_content

    /**
     * Same kind requires this class and the same story id.
     */
    override fun isSameKind(other: FeedItem): Boolean =
        other is WatchFeatureThumbnailStory && story.id == other.story.id

    override fun dispatchBind(viewHolder: LandingViewHolder) =
        viewHolder.bindWatchFeatureThumbnailStory(this)
}
