/*
 * Groups a list of stories into one entertainment feed entry, drawn by
 * LandingViewHolder.bindEntertainmentStory with the item_entertainment_story layout.
 */
package app.feed.items

import androidx.annotation.ColorInt
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class EntertainmentStory(
    val stories: List<Story>,
    override val backgroundColor: Int,
    @ColorInt
    val textColor: Int? = null
) : FeedItem(backgroundColor) {

    override val layoutId get() = R.layout.item_entertainment_story

    /**
     * Kind matching checks only the class, so the stories list plays no part in it.
     */
    override fun isSameKind(other: FeedItem): Boolean = other is EntertainmentStory

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindEntertainmentStory(this)

}
