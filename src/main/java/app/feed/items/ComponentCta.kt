/*
 * Feed entry for a component's call to action; unlike CenteredLifestyleTitleCta its Cta is never
 * null. Binding goes through LandingViewHolder.bindComponentCta.
 */
package app.feed.items

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import com.zennoren.R
import com.zennoren.content.model.Component
import com.zennoren.content.model.Cta
import com.zennoren.ui.main.tab.LandingViewHolder

data class ComponentCta(
    val component: Component,
    val cta: Cta,
    val label: String,
    override val backgroundColor: Int,
    @ColorInt
    val textColor: Int? = null,
    @StyleRes
    val textAppearance: Int? = null
) : FeedItem(backgroundColor) {

    override val layoutId get() = R.layout.item_component_cta

    /**
     * Every ComponentCta matches every other as the same kind, whatever its fields hold.
     */
    override fun isSameKind(other: FeedItem): Boolean = other is ComponentCta

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindComponentCta(this)
}
