/*
 * Feed row of several stories with optional text color, font and background resource overrides. It
 * supplies its layout and binds through the view holder's more-top-stories method.
 */
package app.feed.items

import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class HomeMoreTopStory(
        val stories: List<Story>,
        override val backgroundColor: Int,
        val textColor: Int? = null,
        val font: Int? = null,
        val backgroundResource: Int? = null) : FeedItem(backgroundColor) {
    override val layoutId: Int
        get() = layoutRes

    @LayoutRes
    val layoutRes = R.layout.item_more_top_stories

    override fun isSameKind(item: FeedItem): Boolean {
        // Any two instances match, whatever stories or overrides they hold.
        return item is HomeMoreTopStory
    }

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindHomeMoreTopStory(this)
    }

}
