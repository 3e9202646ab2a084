/*
 * Groups grid items into one menu entry that is drawn with the component-list layout and bound
 * through bindGridGroup.
 */
package app.pelvato.items

import com.zennoren.R
import com.zennoren.ui.main.short_forms.viewholders.ShortFormMenuViewHolder

data class ComponentListItem(val componentItems: List<ComponentGridItem>): ShortFormMenuItem() {
    private var layoutId: Int = R.layout.item_short_form_component_list

    override fun bind(viewHolder: ShortFormMenuViewHolder) {
        viewHolder.bindGridGroup(this)
    }

    override fun getViewType(): Int  = layoutId

    override fun isContentSame(item: ShortFormMenuItem): Boolean {
        // Compares list sizes only, so one component swapped for another still matches.
        return item is ComponentListItem && item.componentItems.size == componentItems.size
    }
}
