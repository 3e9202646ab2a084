/*
 * Feed entry pairing a title component with its label color, bound by the view holder's title
 * binder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.TitleComponent
import com.zennoren.ui.main.tab.LandingViewHolder

data class TitleItem(
    val component: TitleComponent,
    val labelColor: Int,
    override val backgroundColor: Int
) : FeedItem(backgroundColor = backgroundColor) {

    override val layoutId: Int = R.layout.item_title

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindTitle(this)
    }

    override fun isSameKind(item: FeedItem): Boolean {
        // Only another TitleItem with an equal component label counts as the same kind; colors are
        // ignored.
        return item is TitleItem && this.component.label == item.component.label
    }
}
