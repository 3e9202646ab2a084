/*
 * Feed row with no content of its own beyond a background color. It supplies its layout and binds
 * through the view holder's trending-topics method.
 */
package app.feed.items

import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Defaults to the R.color.transparent resource id, so TrendingTopicsItem() can be built with no
 * arguments.
 */
data class TrendingTopicsItem(override val backgroundColor: Int = R.color.transparent
) : FeedItem(backgroundColor) {
    override val layoutId: Int
        get() = layoutRes

    @LayoutRes
    val layoutRes = R.layout.item_trending_topics_list


    override fun isSameKind(item: FeedItem): Boolean {
        return item is TrendingTopicsItem
    }

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindTrendingTopics(this)
    }

}
