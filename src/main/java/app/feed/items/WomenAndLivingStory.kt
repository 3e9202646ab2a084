/*
 * Feed row of stories with an optional text color. It supplies its layout and binds through the
 * view holder's women-and-living method.
 */
package app.feed.items

import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class WomenAndLivingStory(
    val stories: List<Story>,
    override val backgroundColor: Int,
    val textColor: Int?
) : FeedItem(backgroundColor) {
    override val layoutId: Int
        get() = layoutRes

    @LayoutRes
    val layoutRes = R.layout.item_women_living_story

    override fun isSameKind(item: FeedItem): Boolean {
        return item is WomenAndLivingStory
    }

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindWomenAndLivingStory(this)
    }

}
