/*
 * Describes one feed entry that shows a label for a component with an optional Cta, and hands
 * itself to LandingViewHolder.bindCenteredLifestyleTitleCta to be drawn with the
 * item_centered_lifestyle_title_cta layout.
 */
package app.feed.items

import androidx.annotation.ColorInt
import com.zennoren.R
import com.zennoren.content.model.Component
import com.zennoren.content.model.Cta
import com.zennoren.ui.main.tab.LandingViewHolder

data class CenteredLifestyleTitleCta(
    val component: Component,
    val cta: Cta?,
    val label: String,
    override val backgroundColor: Int,
    @ColorInt
    val textColor: Int? = null,
    val brief: String? = null
) : FeedItem(backgroundColor) {

    override val layoutId get() = R.layout.item_centered_lifestyle_title_cta

    /**
     * Any two instances of this class count as the same kind, whatever their component, cta or
     * label.
     */
    override fun isSameKind(other: FeedItem): Boolean = other is CenteredLifestyleTitleCta

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindCenteredLifestyleTitleCta(this)
}
