/*
 * Wraps a list of discover widgets as one feed row and hands it to bindDiscoverWidgetBlock.
 */
package app.feed.items

import androidx.annotation.ColorInt
import com.zennoren.R
import com.zennoren.content.model.DiscoverWidget
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * A block of discover widgets.
 */
data class DiscoverWidgetBlockItem(
    val discoverWidgets: List<DiscoverWidget>,
    @ColorInt override val backgroundColor: Int
) : FeedItem(backgroundColor) {

    override val layoutId = R.layout.item_discover_widget

    /**
     * Any two widget blocks match here, whatever widgets they hold. Nothing checks the list for
     * emptiness.
     */
    override fun isSameKind(item: FeedItem) = item is DiscoverWidgetBlockItem

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindDiscoverWidgetBlock(this)
    }
}
