/*
 * Feed row showing a list of wellness and buyers stories with an optional text colour, and hands
 * binding to the matching binder on the view holder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class WellnessAndBuyersStory(
    val stories: List<Story>,
    override val backgroundColor: Int,
    val textColor: Int?
) : FeedItem(backgroundColor) {

    override val layoutId: Int = R.layout.item_wellness_and_buyers_story

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindWellnessAndBuyersStory(this)
    }

    /**
     * Matches by type alone, so any two of these rows count as the same kind whatever their
     * stories.
     */
    override fun isSameKind(item: FeedItem): Boolean {
        return item is WellnessAndBuyersStory
    }
}
