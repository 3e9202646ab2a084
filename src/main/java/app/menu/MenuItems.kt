/*
 * Flattens menu data into lists of menu rows. partitionNewsletters removes menus whose alias is
 * newsletters, ignoring case, and builds one row list for each remaining menu through toMenuItems.
 * Each list starts with the menu as a NormalMenuItem, followed by one row per submenu.
 */
package app.menu

import com.zennoren.content.model.Menu

// The menu itself as a normal item, followed by its submenus: those marked sameAsParent
// as normal items, the others as small items
fun Menu.toMenuItems(showSubMenus: Boolean, depth: Int, lastChild: Boolean): List<MenuItem> {
    val menu = this
    val menus = mutableListOf<MenuItem>()
    // Only depths 0 to 3 produce rows, and any other depth returns an empty list. Depth 0 and
    // depths 1 to 3 build the same rows: a menu with two submenus gives three rows, and one
    // without submenus gives one.
    when (depth) {
        0 -> {
            if (subMenus.isEmpty()) {
                menus.add(
                    NormalMenuItem(
                        menu.id,
                        menu.title,
                        menu.contentType,
                        menu.url,
                        menu.attributesClass,
                        menu.alias
                    )
                )
            } else {
                menus.add(
                    NormalMenuItem(
                        menu.id,
                        menu.title,
                        menu.contentType,
                        menu.url,
                        menu.attributesClass,
                        menu.alias
                    )
                )
                // Submenu rows carry the parent menu's alias, not their own, and keep the
                // submenus' order.
                menu.subMenus.map {
                    if (it.sameAsParent) {
                        NormalMenuItem(
                            it.id,
                            it.title,
                            it.contentType,
                            it.url,
                            it.attributesClass,
                            menu.alias
                        )
                    } else {
                        SmallMenuItem(
                            it.id,
                            it.title,
                            it.contentType,
                            it.url,
                            it.attributesClass,
                            menu.alias
                        )
                    }
                }.also { menus.addAll(it) }
            }
        }

        1, 2, 3 -> {
            menus.add(
                NormalMenuItem(
                    menu.id,
                    menu.title,
                    menu.contentType,
                    menu.url,
                    menu.attributesClass,
                    menu.alias
                )
            )
            menu.subMenus.map {
                if (it.sameAsParent) {
                    NormalMenuItem(
                        it.id,
                        it.title,
                        it.contentType,
                        it.url,
                        it.attributesClass,
                        menu.alias
                    )
                } else {
                    SmallMenuItem(
                        it.id,
                        it.title,
                        it.contentType,
                        it.url,
                        it.attributesClass,
                        menu.alias
                    )
                }
            }.also { menus.addAll(it) }
        }
    }

    return menus
}

// Separates the newsletters menu from the others and builds the item lists of the rest
fun List<Menu>.partitionNewsletters(depth: Int, lastChild: Boolean):
        Pair<Menu?, List<List<MenuItem>>> {
    val menuLists = mutableListOf<List<MenuItem>>()
    // Only the first newsletters menu is returned, or null if there is none, while the filter
    // below drops every match.
    val newsletters = find { it.alias.equals("newsletters", true) }
    // An empty list gives null and no row lists.
    if(isNotEmpty()) {
        val menus = filter { !it.alias.equals("newsletters", true) }
        // showSubMenus is true only for a menu that has a successor, where this menu or the next
        // one has submenus. For example, with A without submenus followed by B with two, A gets
        // true and B, being last, gets false.
        menus.mapIndexed { index, menu ->
            menu.toMenuItems(
                index < menus.size - 1 && (menu.subMenus.isNotEmpty()
                        || menus[index + 1].subMenus.isNotEmpty()), depth, lastChild
            )
        }.also { menuLists.addAll(it) }
    }
    return newsletters to menuLists
}
