/*
 * Sealed base for short-form entries: each reports a view type, binds itself and compares content,
 * and sameness defaults to equals.
 */
package app.pelvato.items

import com.zennoren.ui.main.short_forms.viewholders.ShortFormViewHolder

sealed class ShortFormItem() {
    abstract fun getViewType(): Int
    abstract fun bind(viewHolder: ShortFormViewHolder)
    abstract fun isContentSame(item: ShortFormItem): Boolean
    open fun isSameItem(item: ShortFormItem): Boolean = this == item

}
