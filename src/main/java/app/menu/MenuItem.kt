/*
 * Base of every menu row: each subtype supplies its layout, its type check and its MenuVH binding.
 */
package app.menu

import androidx.annotation.LayoutRes
import com.zennoren.ui.main.tab.menu.MenuVH

sealed class MenuItem {
    @get:LayoutRes
    abstract val layoutResId: Int
    abstract fun isSameType(item: MenuItem): Boolean
    abstract fun accept(viewHolder: MenuVH)
}
