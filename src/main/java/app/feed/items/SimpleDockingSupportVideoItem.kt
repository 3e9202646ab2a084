/*
 * Feed entry for one story shown as a docking support video, with an internal label and an
 * overridden isNavigable flag; binding goes to
 * LandingViewHolder.bindSimpleDockingSupportVideoItem.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class SimpleDockingSupportVideoItem(
    val story: Story,
    override val backgroundColor: Int,
    val internalLabel: String,
    override val isNavigable: Boolean
) : FeedItem(backgroundColor, true) {

    override val layoutId get() = R.layout.item_simple_docking_support_video

    /**
     * Matched by story id within this class.
     */
    override fun isSameKind(other: FeedItem) =
        other is SimpleDockingSupportVideoItem && story.id == other.story.id

    override fun dispatchBind(viewHolder: LandingViewHolder) =
        viewHolder.bindSimpleDockingSupportVideoItem(this)
}
