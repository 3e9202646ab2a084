/*
 * Feed row of stories shown with the lifestyle-luxury layout; textColor has no default here but
 * may be null.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class LifeStyleLuxuryStory(
    val stories: List<Story>,
    override val backgroundColor: Int,
    val textColor: Int?
) : FeedItem(backgroundColor) {
    override val layoutId = R.layout.item_lifestyle_luxury
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindLifeStyleLuxuryStory(this)
    }
    /**
     * Every other LifeStyleLuxuryStory matches, whatever stories it holds.
     */
    override fun isSameKind(other: FeedItem): Boolean = other is LifeStyleLuxuryStory
}
