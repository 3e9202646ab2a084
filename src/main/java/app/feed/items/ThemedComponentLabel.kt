package app.feed.items

import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Item to display label for a themed component.
 *
 * @property title The title of the label.
 * @property backgroundColor The background color of the label card.
 * @property textColor The color of the label text (optional).
 * @property textAppearance The text appearance style of the label (optional).
 * @property textSpacing The spacing of the label text (optional).
 * @property isNavigable A flag indicating whether the label is navigable.
 * @property paddingStartDimen The padding start value of the label (optional).
 * @property showReorderButton A flag indicating whether to show the reorder button.
 * @property compactText An optional boolean to indicate whether to use compact text.
 */
data class ThemedComponentLabel(
    val title: String?,
    override val backgroundColor: Int,
    val textColor: Int? = null,
    val textAppearance: Int? = null,
    val textSpacing: Float? = 0.0f,
    override val isNavigable: Boolean,
    val paddingStartDimen: Int? = null,
    val showReorderButton: Boolean = false,
    var compactText: Boolean? = null,
) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.item_themed_component_label
    /**
     * Any two labels are the same kind whatever their title, colours or reorder button, because
     * only the type is checked. compactText is a var, so it can change after construction. As a
     * data class property it still takes part in equals and hashCode.
     */
    override fun isSameKind(item: FeedItem): Boolean = item is ThemedComponentLabel

    override fun dispatchBind(vh: LandingViewHolder) = vh.bind(this)

    /** Keeps whether the title fits on one line, so a rebind starts from it. */
    fun updateCompactText(compact: Boolean) {
        compactText = compact
    }
}
