/*
 * Button row model carrying a component, its Cta and the label text, inflated from item_more and
 * bound through the LandingViewHolder.onBind overload for this type.
 */
package app.feed.items

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.Component
import com.zennoren.content.model.Cta
import com.zennoren.ui.main.tab.LandingViewHolder

data class MoreButton(
    val component: Component,
    val cta: Cta,
    val label: String,
    @ColorInt override val backgroundColor: Int
) : FeedItem(backgroundColor) {

    @LayoutRes
    override val layoutId = R.layout.item_more

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.onBind(this)
    }

    /**
     * Any MoreButton matches any other, whatever component, cta or label it holds.
     */
    override fun isSameKind(other: FeedItem): Boolean {
        return other is MoreButton
    }
}
