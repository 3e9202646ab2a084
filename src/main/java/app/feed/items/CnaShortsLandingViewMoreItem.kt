/*
 * Models a feed row of stories with a view-more layout. It has the same fields as the five-grid
 * item but a different layout and bind callback, and passes false as its second FeedItem argument.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class CnaShortsLandingViewMoreItem(
    val isTitlePresent: Boolean,
    val componentId: String?,
    val stories: List<Story>,
    override val backgroundColor: Int,
    val textColor: Int?,
    val topicId: String?
) : FeedItem(backgroundColor, false) {

    override val layoutId: Int get() = R.layout.item_cna_shorts_landing_view_more_list

    override fun isSameKind(other: FeedItem) = other is CnaShortsLandingViewMoreItem

    override fun dispatchBind(holder: LandingViewHolder) = holder.onCnaShortsLandingViewMoreBind(this)
}
