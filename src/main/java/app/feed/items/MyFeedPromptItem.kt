package app.feed.items

import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Shown on the home page in place of the My Feed stories to readers who are signed out or follow
 * nothing yet; a tap opens My Feed. It carries no data, so any two are the same row.
 */
data class MyFeedPromptItem(
    override val backgroundColor: Int = R.color.transparent,
) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.item_my_feed_prompt

    override fun isSameKind(other: FeedItem): Boolean = other is MyFeedPromptItem

    /** The row shows fixed text; its holder sets its tap once when created. */
    override fun dispatchBind(viewHolder: LandingViewHolder) {}
}
