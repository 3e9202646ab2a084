/*
 * Feed entry for a labelled story list with background image, color and theme, bound by the view
 * holder's luxury title-thumbnail binder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * The overridden backgroundColor and showDivider are also passed up to the FeedItem constructor.
 */
data class LuxuryTitleThumbnailStory(
    val label: String?,
    val storyList: List<Story>?,
    val componentBgImage: String?,
    val componentBgColor: Int?,
    val componentTheme: Int,
    override val backgroundColor: Int,
    override val showDivider: Boolean
) : FeedItem(backgroundColor = backgroundColor, showDivider = showDivider) {

    override val layoutId: Int = R.layout.luxury_item_title_thumbnail_story

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindLuxuryTitleThumbnailStory(this)
    }

    /**
     * Any two LuxuryTitleThumbnailStory entries match.
     */
    override fun isSameKind(item: FeedItem) = item is LuxuryTitleThumbnailStory

}
