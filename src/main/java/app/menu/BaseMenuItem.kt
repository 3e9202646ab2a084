/*
 * Shared base for id-bearing menu entries; each binds itself through MenuVH.bindItem.
 */
package app.menu

import com.zennoren.ui.main.tab.menu.MenuVH

abstract class BaseMenuItem(
    id: String,
    title: String,
    contentType: Int,
    url: String?,
    attributesClass: List<String>?,
    alias: String?
) : MenuItem() {
    abstract val attributesClass: List<String>?
    abstract val contentType: Int
    abstract val id: String
    abstract val title: String
    abstract val url: String?

    override fun accept(viewHolder: MenuVH) {
        viewHolder.bindItem(this)
    }

    /**
     * Two items match when both are BaseMenuItems with equal ids, whatever their titles or
     * subclasses.
     */
    override fun isSameType(item: MenuItem): Boolean {
        return item is BaseMenuItem && item.id == id
    }
}
