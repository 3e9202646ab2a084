/*
 * Represents a plain separator row whose only data is its background colour, drawn through
 * bindComponentDivider.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

class ComponentDivider(
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {

    override val layoutId = R.layout.item_component_divider

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindComponentDivider(this)
    }

    override fun isSameKind(item: FeedItem): Boolean = item is ComponentDivider

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComponentDivider) return false

        if (backgroundColor != other.backgroundColor) return false

        return true
    }

    /**
     * Returns the colour itself, which agrees with equals because backgroundColor is the only
     * field it compares. For example, a colour value of 42 hashes to 42.
     */
    override fun hashCode(): Int {
        return backgroundColor
    }

    override fun toString(): String {
        return "ComponentDivider(backgroundColor=$backgroundColor)"
    }

}
