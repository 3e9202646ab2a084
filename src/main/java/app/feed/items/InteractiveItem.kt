/*
 * Feed row wrapping one interactive component for the landing view holder to bind.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.InteractiveComponent
import com.zennoren.ui.main.tab.LandingViewHolder

data class InteractiveItem(
    val interactiveComponent: InteractiveComponent,
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {
    override val layoutId = R.layout.item_interactive
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindInteractive(this)
    }
    /**
     * Matches only another InteractiveItem whose component has the same id, so components with ids
     * 5 and 7 are different kinds even though both rows are InteractiveItem.
     */
    override fun isSameKind(other: FeedItem): Boolean =
        other is InteractiveItem && interactiveComponent.id == other.interactiveComponent.id
}
