/*
 * Feed entry carrying optional brief text and an optional text color, bound by the view holder's
 * brief-section binder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

data class BriefSection(
    val brief: String?,
    override val backgroundColor: Int,
    val textColor: Int? = null
) : FeedItem(backgroundColor = backgroundColor) {

    override val layoutId: Int = R.layout.item_brief_section

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindBriefSection(this)
    }

    override fun isSameKind(item: FeedItem): Boolean {
        // Any two BriefSection entries match, whatever their text or colors.
        return item is BriefSection
    }
}
