/*
 * Groups progress-card grid items into one entry that reuses the menu's component-list layout as
 * its view type and binds through bindProgressGroup.
 */
package app.pelvato.items

import com.zennoren.R
import com.zennoren.ui.main.short_forms.viewholders.ShortFormProgressCardViewHolder

data class ComponentProgressCardListItem(val componentItems: List<ComponentProgressCardGridItem>): ShortFormProgressItem() {
    private var layoutId: Int = R.layout.item_short_form_component_list

    override fun bind(viewHolder: ShortFormProgressCardViewHolder) {
        viewHolder.bindProgressGroup(this)
    }

    override fun getViewType(): Int  = layoutId

    /**
     * Only the counts are compared, so two empty lists match.
     */
    override fun isContentSame(item: ShortFormProgressItem): Boolean {
        return item is ComponentProgressCardListItem && item.componentItems.size == componentItems.size
    }
}
