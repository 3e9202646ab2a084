/*
 * A menu row that shows only a title, drawn with item_menu_label and bound by handing itself to
 * MenuVH.
 */
package app.menu

import com.zennoren.R
import com.zennoren.ui.main.tab.menu.MenuVH

data class LabelMenuItem(var title: String? = null) : MenuItem() {
    override val layoutResId = R.layout.item_menu_label
    override fun accept(viewHolder: MenuVH) {
        viewHolder.bind(this)
    }
    /**
     * Any two labels count as the same type.
     */
    override fun isSameType(item: MenuItem): Boolean {
        return item is LabelMenuItem
    }
    override fun toString(): String = "Label(title=$title)"
}
