/*
 * Feed item holding a list of stories with optional text colour, font and background resource
 * values; it binds through the view holder's generic event call and treats any other
 * HomeLifestyleStory as the same kind.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class HomeLifestyleStory(
    val stories: List<Story>,
    override val backgroundColor: Int,
    val textColor: Int?,
    val font: Int?,
    val backgroundResource: Int?
) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.item_home_lifestyle_story
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.onItemEvent(this)
    }

    override fun isSameKind(item: FeedItem): Boolean {
        return item is HomeLifestyleStory
    }
}
