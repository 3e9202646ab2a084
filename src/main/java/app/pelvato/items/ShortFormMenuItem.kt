/*
 * Abstract base for menu entries, bound to ShortFormMenuViewHolder; subclasses may override
 * sameness, which defaults to equals.
 */
package app.pelvato.items

import com.zennoren.ui.main.short_forms.viewholders.ShortFormMenuViewHolder

abstract class ShortFormMenuItem {
    abstract fun getViewType(): Int

    abstract fun bind(viewHolder: ShortFormMenuViewHolder)

    abstract fun isContentSame(item: ShortFormMenuItem): Boolean

    open fun isSameItem(item: ShortFormMenuItem): Boolean = this == item

}
