/*
 * Carries an advertisement with its label and its border and display flags as a short-form entry
 * with the fixed view type 2.
 */
package app.pelvato.items

import com.zennoren.content.model.Advertisement
import com.zennoren.ui.main.short_forms.viewholders.ShortFormViewHolder

data class ShortFormAdItem(
    val advertisement: Advertisement,
    val label: String,
    val isLabelDisplay: Boolean,
    var isShowTopBorder: Boolean = true,
    var isShowBottomBorder: Boolean = true,
    var isLb1Ad: Boolean = false,
    var isShowAds: Boolean = true,
    val isDisplayFeaturesEmpty: Boolean
) : ShortFormItem() {
    private val viewType = 2

    override fun getViewType(): Int = viewType

    override fun bind(viewHolder: ShortFormViewHolder) {
        viewHolder.bindItem(this)
    }

    /**
     * Only the advertisement is compared; the var flags still take part in data-class equality.
     */
    override fun isContentSame(item: ShortFormItem): Boolean =
        item is ShortFormAdItem && item.advertisement == advertisement
}
