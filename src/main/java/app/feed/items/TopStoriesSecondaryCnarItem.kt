/*
 * Row model for a list of stories, inflated from item_top_stories_secondary_cnar and bound by the
 * LandingViewHolder.onBind overload for this type.
 */
package app.feed.items

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class TopStoriesSecondaryCnarItem(
    val stories: List<Story>,
    @ColorInt override val backgroundColor: Int
) : FeedItem(backgroundColor) {

    @LayoutRes
    override val layoutId = R.layout.item_top_stories_secondary_cnar

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.onBind(this)
    }

    /**
     * Items match when their first stories share an id; two empty lists both give null and match,
     * while an empty list set against one whose first id is, say, 5 does not.
     */
    override fun isSameKind(other: FeedItem): Boolean {
        return other is TopStoriesSecondaryCnarItem && this.stories.firstOrNull()?.id == other.stories.firstOrNull()?.id
    }
}
