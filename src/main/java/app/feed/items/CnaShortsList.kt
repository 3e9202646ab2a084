/*
 * Feed item holding a list of stories with title, colour and topic settings. It is bound through
 * the holder's bind overload for this type.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class CnaShortsList(
    val isTitlePresent: Boolean,
    val componentId: String?,
    val stories: List<Story>,
    override val backgroundColor: Int,
    val textColor: Int? = null,
    val topicId: String?,
) : FeedItem(backgroundColor) {
    override val layoutId = R.layout.item_cna_shorts_list
    /**
     * Matches any other CnaShortsList, whatever its stories.
     */
    override fun isSameKind(item: FeedItem) : Boolean = item is CnaShortsList

    override fun dispatchBind(vh: LandingViewHolder)= vh.bind(this)
}
