/*
 * Base of progress-card rows: each supplies a view type, binds itself to its holder and compares
 * content, while identity defaults to equality.
 */
package app.pelvato.items

import com.zennoren.ui.main.short_forms.viewholders.ShortFormProgressCardViewHolder

abstract class ShortFormProgressItem {
    abstract fun getViewType(): Int

    abstract fun bind(viewHolder: ShortFormProgressCardViewHolder)

    abstract fun isContentSame(item: ShortFormProgressItem): Boolean

    open fun isSameItem(item: ShortFormProgressItem): Boolean = this == item
}
