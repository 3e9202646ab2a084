/*
 * Wraps one ShortFormMenuComponent as a grid menu entry; its layout resource id also serves as its
 * view type, and bind passes it to the view holder's grid binding.
 */
package app.pelvato.items

import com.zennoren.R
import com.zennoren.short_forms.models.ShortFormMenuComponent
import com.zennoren.ui.main.short_forms.viewholders.ShortFormMenuViewHolder

data class ComponentGridItem(val component: ShortFormMenuComponent): ShortFormMenuItem() {
    /**
     * Declared in the class body, so data-class equality compares only component.
     */
    private var layoutId: Int = R.layout.item_short_form_grid_component
    override fun isSameItem(item: ShortFormMenuItem): Boolean {
        return if (item is ComponentGridItem){
            // Needs the same uuid and the same pelvaTo count. Two null lists also match, since
            // both sizes are null.
            item.component.uuid == component.uuid && item.component.pelvaTo?.size == component.pelvaTo?.size
        }else{
            false
        }
    }

    override fun bind(viewHolder: ShortFormMenuViewHolder) {
        viewHolder.bindGridItem(this)
    }

    override fun getViewType(): Int = layoutId

    override fun isContentSame(item: ShortFormMenuItem): Boolean {
        // Matches on uuid alone, so a change in pelvaTo size still passes here but fails
        // isSameItem.
        return item is ComponentGridItem && item.component.uuid == component.uuid
    }
}
