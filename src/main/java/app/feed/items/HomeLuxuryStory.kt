/*
 * Row model for a list of stories with an optional text colour, font and background resource,
 * shown through item_home_luxury_story and bound by the LandingViewHolder.onBind overload for this
 * type.
 */
package app.feed.items

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class HomeLuxuryStory(
    val stories: List<Story>,
    @ColorInt override val backgroundColor: Int,
    val textColor: Int? = null,
    val font: Int? = null,
    val backgroundResource: Int? = null
) : FeedItem(backgroundColor) {

    @LayoutRes
    override val layoutId = R.layout.item_home_luxury_story

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.onBind(this)
    }

    override fun isSameKind(other: FeedItem): Boolean {
        return other is HomeLuxuryStory
    }
}
