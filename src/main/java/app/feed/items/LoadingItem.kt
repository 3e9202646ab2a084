package app.feed.items

import androidx.annotation.ColorInt
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Loading indicator row. Any two LoadingItems are treated as the same item.
 */
data class LoadingItem(
    @ColorInt override val backgroundColor: Int
) : FeedItem(backgroundColor, false) {

    /**
     * Passes false as the second FeedItem argument, the slot NormalStory fills with showDivider.
     */
    override val layoutId = R.layout.item_loading

    /**
     * Matches any other LoadingItem, whatever its background colour.
     */
    override fun isSameKind(item: FeedItem) = item is LoadingItem

    // Nothing to bind.
    override fun dispatchBind(viewHolder: LandingViewHolder) {}
}
