/*
 * Menu entry with an empty layout that binds nothing; isSameType throws on every call.
 */
package app.menu

import com.zennoren.R
import com.zennoren.ui.main.tab.menu.MenuVH

class PlaceholderMenuItem : MenuItem() {
    override val layoutResId = R.layout.item_empty
    override fun accept(viewHolder: MenuVH) {}
    override fun isSameType(item: MenuItem): Boolean {
        throw NullPointerException()
    }
}
