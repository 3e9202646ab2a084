/*
 * A style-and-beauty row holding several stories and an optional textColor, both reached by the
 * view holder through this item.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class StyleAndBeautyStory(
    val stories: List<Story>,
    override val backgroundColor: Int,
    val textColor: Int?
) : FeedItem(backgroundColor) {

    override val layoutId: Int = R.layout.item_style_beauty_story

    /**
     * Any two instances match, whatever stories they hold.
     */
    override fun isSameKind(item: FeedItem) = item is StyleAndBeautyStory

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindStyleAndBeautyStory(this)
    }
}
