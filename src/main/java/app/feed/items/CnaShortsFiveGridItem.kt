/*
 * Models one feed row of stories shown in a five-grid layout, and binds by handing itself to the
 * holder's five-grid callback.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class CnaShortsFiveGridItem(
    val isTitlePresent: Boolean,
    val componentId: String?,
    val stories: List<Story>,
    override val backgroundColor: Int,
    val textColor: Int?,
    val topicId: String?
) : FeedItem(backgroundColor, false) {

    override val layoutId: Int get() = R.layout.item_cna_shorts_five_grid_list

    /**
     * Any other five-grid item counts as the same kind, whatever its stories or colours.
     */
    override fun isSameKind(other: FeedItem) = other is CnaShortsFiveGridItem

    override fun dispatchBind(holder: LandingViewHolder) = holder.onCnaShortsFiveGridBind(this)
}
