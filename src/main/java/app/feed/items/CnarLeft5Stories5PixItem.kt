/*
 * Feed row holding a lead story, side stories and an optional view-more title and link. It
 * supplies its layout and hands itself to the view holder's matching bind method.
 */
package app.feed.items

import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class CnarLeft5Stories5PixItem(
    val leadStory: Story,
    val sideStories: List<Story>,
    val viewMoreTitle: String?,
    val viewMoreUrl: String?,
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {
    override val layoutId: Int
        get() = layoutRes

    @LayoutRes
    val layoutRes = R.layout.item_cnar_left_5_stories_5_pix

    override fun isSameKind(item: FeedItem): Boolean {
        // Matches only this class with the same lead story id, so the side stories and link may
        // differ.
        return item is CnarLeft5Stories5PixItem && leadStory.id == item.leadStory.id
    }

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindCnarLeft5Stories5PixItem(this)
    }

}
