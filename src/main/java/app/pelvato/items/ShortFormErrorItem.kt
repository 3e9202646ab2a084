/*
 * Represents an error entry for a ShortFormError with the fixed view type 5.
 */
package app.pelvato.items

import com.zennoren.ui.main.short_forms.models.ShortFormError
import com.zennoren.ui.main.short_forms.viewholders.ShortFormViewHolder

data class ShortFormErrorItem(val errorType: ShortFormError, val isDisplayFeaturesEmpty: Boolean) :
    ShortFormItem() {
    private val viewType = 5

    override fun getViewType(): Int = viewType

    override fun bind(viewHolder: ShortFormViewHolder) {
        viewHolder.bindItem(this)
    }

    /**
     * Uses data-class equality, so both errorType and isDisplayFeaturesEmpty must match.
     */
    override fun isContentSame(item: ShortFormItem): Boolean = item is ShortFormErrorItem && item == this
}
