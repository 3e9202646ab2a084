package app.feed.items

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import com.zennoren.R
import com.zennoren.content.model.Component
import com.zennoren.content.model.Cta
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * A themed call-to-action for a component.
 *
 * Text colour and text appearance are optional; when null the defaults are used.
 */
data class ThemedComponentCta(
    val component: Component,
    val cta: Cta,
    val label: String,
    @ColorInt override val backgroundColor: Int,
    /** Optional text colour. */
    @ColorInt val textColor: Int? = null,
    /** Optional text appearance resource. */
    @StyleRes val textAppearance: Int? = null
) : FeedItem(backgroundColor) {

    override val layoutId = R.layout.item_themed_component_cta

    /**
     * Matches any ThemedComponentCta, even one for a different component, cta or label.
     */
    override fun isSameKind(item: FeedItem) = item is ThemedComponentCta

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindThemedComponentCta(this)
    }
}
