/*
 * Feed row of stories tied to a component id, with a mutable scroll position and a divider flag
 * passed up to FeedItem's constructor. It binds through the view holder's thumbnail-story method.
 */
package app.feed.items

import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class LifestyleSectionThumbnailStory(
        val componentId: String,
        val stories: List<Story>,
        var scrollingPosition: Int,
        override val backgroundColor: Int,
        override val showDivider: Boolean) : FeedItem(backgroundColor, showDivider){
    override val layoutId: Int
        get() = layoutRes

    @LayoutRes
    val layoutRes = R.layout.lifestyle_section_thumbnail_story_list

    override fun isSameKind(item: FeedItem): Boolean {
        // Matches on class alone, whatever the stories or scroll position.
        return item is LifestyleSectionThumbnailStory
    }

    // The divider flag doubles as this item's navigable state
    override val isNavigable: Boolean
        get() = showDivider

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindLifestyleSectionThumbnailStory(this)
    }

}
