/*
 * Feed item wrapping a list of stories for a block bound through the view holder's generic event
 * call; any other ListenEditorPickBlock counts as the same kind.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class ListenEditorPickBlock(
    val stories: List<Story>,
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.listen_editor_pick
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.onItemEvent(this)
    }

    override fun isSameKind(item: FeedItem): Boolean {
        return item is ListenEditorPickBlock
    }
}
