/*
 * Models a label row with a nullable title and text colour. Only backgroundColor goes to the
 * FeedItem constructor, while isNavigable is overridden from the constructor argument.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

data class DiscoverLabel(
    val title: String?,
    override val backgroundColor: Int,
    val textColor: Int?,
    override val isNavigable: Boolean
) : FeedItem(backgroundColor) {

    override val layoutId: Int get() = R.layout.item_discover_label

    override fun isSameKind(other: FeedItem) = other is DiscoverLabel

    override fun dispatchBind(holder: LandingViewHolder) = holder.onDiscoverLabelBind(this)
}
