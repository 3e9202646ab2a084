/*
 * Represents a loading entry with the fixed view type 4; its layoutId property does not choose the
 * view type.
 */
package app.pelvato.items

import com.zennoren.ui.main.short_forms.viewholders.ShortFormViewHolder

data class ShortFormLoadingItem(val layoutId: Int, val isDisplayFeaturesEmpty: Boolean) : ShortFormItem() {
    private val viewType = 4

    override fun getViewType(): Int = viewType

    override fun bind(viewHolder: ShortFormViewHolder) {
        viewHolder.bindItem(this)
    }

    override fun isContentSame(item: ShortFormItem): Boolean = item is ShortFormLoadingItem && item == this
}
