/*
 * Describes a section header row with an optional title, colours, a navigable flag, a
 * reorder-button flag and optional text styling, drawn through bindComponentLabel. isSameKind
 * matches on class only, while equals and hashCode cover all seven properties, including the
 * mutable compactText.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

class ComponentLabel(
    val title: String?,
    override val backgroundColor: Int,
    val textColor: Int? = null,
    override val navigable: Boolean,
    val showReorderButton: Boolean = false,
    var compactText: Boolean? = null,
    val textAppearance: Int? = null
) : FeedItem(backgroundColor) {

    override val layoutId = R.layout.item_component_label

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindComponentLabel(this)
    }

    override fun isSameKind(item: FeedItem) = item is ComponentLabel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComponentLabel) return false

        if (title != other.title) return false
        if (backgroundColor != other.backgroundColor) return false
        if (textColor != other.textColor) return false
        if (navigable != other.navigable) return false
        if (showReorderButton != other.showReorderButton) return false
        if (compactText != other.compactText) return false
        if (textAppearance != other.textAppearance) return false

        return true
    }

    override fun hashCode(): Int {
        // title is nullable, and Kotlin's hashCode on a null String? returns 0, so a label with no
        // title still hashes without throwing.
        var result = title.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + navigable.hashCode()
        result = 31 * result + showReorderButton.hashCode()
        result = 31 * result + (compactText?.hashCode() ?: 0)
        result = 31 * result + (textAppearance?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ComponentLabel(title=$title, backgroundColor=$backgroundColor, textColor=$textColor, isNavigable=$navigable, showReorderButton=$showReorderButton, compactText=$compactText, textAppearance=$textAppearance)"
    }
}
