/*
 * Feed row for one featured story plus a padding value. The padding is handed to the view holder's
 * bind call alongside the item.
 */
package app.feed.items

import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class LifeStyleFeaturedStory(
    val story: Story,
    override val backgroundColor: Int,
    var padding : Int
) : FeedItem(backgroundColor) {
    override val layoutId: Int
        get() = layoutRes

    @LayoutRes
    val layoutRes = R.layout.lifestyle_item_featured_story

    override fun isSameKind(item: FeedItem): Boolean {
        return item is LifeStyleFeaturedStory && story.id == item.story.id
    }

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindLifeStyleFeaturedStory(this,padding)
    }

}
