/*
 * Wraps one component as a single progress-card entry, the non-grid form of the progress card; its
 * layout resource id is its view type, and bind routes it to bindProgressItem.
 */
package app.pelvato.items

import com.zennoren.R
import com.zennoren.short_forms.models.ShortFormMenuComponent
import com.zennoren.ui.main.short_forms.viewholders.ShortFormProgressCardViewHolder

data class ComponentProgressCardItem(val component: ShortFormMenuComponent): ShortFormProgressItem() {
    private var layoutId: Int = R.layout.item_short_form_progress_component

    /**
     * Example: with equal uuids, both pelvaTo lists null and swipedShortForm sizes of 0 and 1,
     * this returns false; with equal sizes it returns true.
     */
    override fun isSameItem(item: ShortFormProgressItem): Boolean {
        return if (item is ComponentProgressCardItem){
            // A change in the swipedShortForm count alone makes this a different item. Two null
            // pelvaTo lists still match.
            item.component.uuid == component.uuid && item.component.pelvaTo?.size == component.pelvaTo?.size && item.component.swipedShortForm.size == component.swipedShortForm.size
        }else{
            false
        }
    }

    override fun bind(viewHolder: ShortFormProgressCardViewHolder) {
        viewHolder.bindProgressItem(this)
    }

    override fun getViewType(): Int = layoutId

    override fun isContentSame(item: ShortFormProgressItem): Boolean {
        return item is ComponentProgressCardItem && item.component.uuid == component.uuid
    }
}
