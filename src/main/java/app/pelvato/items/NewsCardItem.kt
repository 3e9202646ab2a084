/*
 * Wraps one ShortForm with its text size and aspect flag as a Fast list row of view type 1 that
 * binds itself through the holder's bindItem.
 */
package app.pelvato.items

import com.zennoren.short_forms.models.ShortForm
import com.zennoren.ui.main.short_forms.ShortFormTextSize
import com.zennoren.ui.main.short_forms.viewholders.ShortFormViewHolder

/**
 * One story's Fast card. isExpanded follows the card's expand and collapse.
 */
data class NewsCardItem(
    val shortForm: ShortForm,
    val textSize: ShortFormTextSize,
    val aspectRatio: Boolean,
) : ShortFormItem() {
    /**
     * Declared in the body, so equals, hashCode and isContentSame ignore it; toggling it never
     * counts as a content change.
     */
    var isExpanded: Boolean = false

    override fun getViewType(): Int = 1

    override fun bind(viewHolder: ShortFormViewHolder) {
        viewHolder.bindItem(this)
    }

    override fun isSameItem(item: ShortFormItem): Boolean =
        item is NewsCardItem && item.shortForm.id == shortForm.id

    override fun isContentSame(item: ShortFormItem): Boolean =
        item is NewsCardItem && item.shortForm == shortForm && item.textSize == textSize &&
            item.aspectRatio == aspectRatio
}
