/*
 * Feed entry pairing a brief component with its label color, bound by the view holder's brief
 * binder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.BriefComponent
import com.zennoren.ui.main.tab.LandingViewHolder

data class BriefItem(
    val component: BriefComponent,
    val labelColor: Int,
    override val backgroundColor: Int,
) : FeedItem(backgroundColor = backgroundColor) {

    override val layoutId: Int = R.layout.item_brief

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindBrief(this)
    }

    override fun isSameKind(item: FeedItem): Boolean {
        // Only another BriefItem with an equal component label counts as the same kind; colors
        // play no part here.
        return item is BriefItem && this.component.label == item.component.label
    }
}
