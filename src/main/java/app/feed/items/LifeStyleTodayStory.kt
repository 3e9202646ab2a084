/*
 * Feed entry grouping a non-null list of stories with text color, theme and background settings,
 * bound by the view holder's lifestyle story binder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class LifeStyleTodayStory(
    val stories: List<Story>,
    override val backgroundColor: Int,
    val textColor: Int?,
    val componentTheme: Int,
    val componentBgColor: String?,
    val componentBgImage: String?,
) : FeedItem(backgroundColor = backgroundColor) {

    override val layoutId: Int = R.layout.item_lifestyle_today_story

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindLifeStyleTodayStory(this)
    }

    override fun isSameKind(item: FeedItem): Boolean {
        // Matches any other LifeStyleTodayStory, whatever its stories.
        return item is LifeStyleTodayStory
    }

}
