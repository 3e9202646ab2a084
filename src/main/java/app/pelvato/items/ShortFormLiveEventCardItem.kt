/*
 * Wraps a ShortForm with a text size as an entry with the fixed view type 6, bound through
 * bindItem.
 */
package app.pelvato.items

import com.zennoren.short_forms.models.ShortForm
import com.zennoren.ui.main.short_forms.ShortFormTextSize
import com.zennoren.ui.main.short_forms.viewholders.ShortFormViewHolder

data class ShortFormLiveEventCardItem(val shortForm: ShortForm, val textSize: ShortFormTextSize, val isDisplayFeaturesEmpty: Boolean) :
    ShortFormItem() {
    private val viewType = 6

    override fun getViewType(): Int = viewType

    override fun bind(viewHolder: ShortFormViewHolder) {
        viewHolder.bindItem(this)
    }

    /**
     * Matches on shortForm id only, so a change in text size still counts as the same content.
     */
    override fun isContentSame(item: ShortFormItem): Boolean =
        item is ShortFormLiveEventCardItem && item.shortForm.id == shortForm.id
}
