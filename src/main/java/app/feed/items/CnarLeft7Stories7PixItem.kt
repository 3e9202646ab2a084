/*
 * Builds one feed row from a lead story plus two and four further stories. The init block checks
 * both list sizes, so a list of the wrong length throws IllegalArgumentException when the item is
 * built. dispatchBind then passes the whole item to the view holder.
 */
package app.feed.items

import androidx.annotation.ColorInt
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * CNAR left-7-stories-7-pix block: a lead story, two secondary stories and four further stories.
 */
data class CnarLeft7Stories7PixItem(
    val leadStory: Story,
    val secondListStories: List<Story>,  // exactly 2
    val thirdListStories: List<Story>,   // exactly 4
    @ColorInt override val backgroundColor: Int
) : FeedItem(backgroundColor) {

    override val layoutId = R.layout.item_cnar_left_7_stories_7_pix

    /**
     * Two blocks count as the same kind when their lead stories share an id, even if the other
     * stories differ.
     */
    override fun isSameKind(item: FeedItem) =
        item is CnarLeft7Stories7PixItem && leadStory.id == item.leadStory.id

    init {
        require(secondListStories.size == 2) {
            "secondListStories requires exactly 2 stories"
        }
        require(thirdListStories.size == 4) {
            "thirdListStories requires exactly 4 stories"
        }
    }

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindCnarLeft7Stories7Pix(this)
    }
}
