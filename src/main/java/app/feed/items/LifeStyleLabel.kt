/*
 * Feed row showing an optional title, with a boolean flag carried for binding. It binds through
 * the view holder's lifestyle-label method.
 */
package app.feed.items

import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

data class LifeStyleLabel(
    val title: String?,
    override val backgroundColor: Int,
    val setVisible: Boolean
) : FeedItem(backgroundColor) {
    override val layoutId: Int
        get() = layoutRes

    @LayoutRes
    val layoutRes = R.layout.lifestyle_item_label

    override fun isSameKind(item: FeedItem): Boolean {
        // Matches on class alone, whatever the title or flag.
        return item is LifeStyleLabel
    }

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindLifeStyleLabel(this)
    }

}
