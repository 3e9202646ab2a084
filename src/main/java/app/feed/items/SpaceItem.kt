/*
 * Spacer row of a given height with a transparent background by default; neither check looks at
 * any content beyond these two fields.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

class SpaceItem(
    val spaceHeight: Int,
    override val backgroundColor: Int = R.color.transparent
) : FeedItem(backgroundColor = backgroundColor) {

    override val layoutId: Int = R.layout.item_space

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindSpaceItem(this)
    }

    /**
     * Equal and same kind both reduce to matching height and background colour.
     */
    override fun isEqualTo(item: FeedItem): Boolean = isSameKind(item)

    override fun isSameKind(item: FeedItem): Boolean =
        item is SpaceItem &&
            spaceHeight == item.spaceHeight &&
            backgroundColor == item.backgroundColor
}
