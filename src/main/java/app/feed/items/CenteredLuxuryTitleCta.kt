/*
 * Describes one feed row made of a component, an optional call to action, a label, colours and an
 * optional brief, and hands itself to LandingViewHolder to be drawn. layoutId picks the layout
 * resource, and dispatchBind routes to the bind method for this row. isSameKind matches on class
 * alone, while equals and hashCode compare all six properties.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Component
import com.zennoren.content.model.Cta
import com.zennoren.ui.main.tab.LandingViewHolder

class CenteredLuxuryTitleCta(
    val component: Component,
    val cta: Cta?,
    val label: String,
    override val backgroundColor: Int,
    val textColor: Int?,
    val brief: String?
) : FeedItem(backgroundColor) {
    override val layoutId = R.layout.item_centered_lx_title_cta

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindCenteredLuxuryTitleCta(this)
    }

    /**
     * Any two items of this class count as the same kind whatever their content, so a change of
     * label, colours, call to action or brief shows up only through equals.
     */
    override fun isSameKind(item: FeedItem) = item is CenteredLuxuryTitleCta
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CenteredLuxuryTitleCta) return false

        if (component != other.component) return false
        if (cta != other.cta) return false
        if (label != other.label) return false
        if (backgroundColor != other.backgroundColor) return false
        if (textColor != other.textColor) return false
        if (brief != other.brief) return false

        return true
    }

    override fun hashCode(): Int {
        var result = component.hashCode()
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + label.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (brief?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CenteredLuxuryTitleCta(component=$component, cta=$cta, label=$label, backgroundColor=$backgroundColor, textColor=$textColor, brief=$brief)"
    }


}
