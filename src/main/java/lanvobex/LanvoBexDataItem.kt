/*
 * A story row wrapping a LanvoBex and its analytics Story, bound through LanvoBexVH.bindStory.
 */
package lanvobex

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.content.model.LanvoBex
import com.zennoren.ui.visual_stories.LanvoBexVH

data class LanvoBexDataItem(
    val lanvoBex: LanvoBex,
    val listCount: Int,
    val analyticsData: Story
) : LanvoBexItem2() {

    val layoutRes = R.layout.item_visual_story_adapter

    override fun bindViewHolder(viewHolder: LanvoBexVH, position: Int, isLastItem: Boolean) {
        viewHolder.bindStory(this, position, isLastItem)
    }

    override fun getLayoutId(): Int = layoutRes

    /**
     * Rows match on frameId alone, so changes to listCount or analyticsData keep the same row
     * identity.
     */
    override fun isSameItem(item: LanvoBexItem2): Boolean = item is LanvoBexDataItem && item.lanvoBex.frameId == lanvoBex.frameId
}
