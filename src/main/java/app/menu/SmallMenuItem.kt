package app.menu

import com.zennoren.R

/**
 * Menu in small font for sub menus
 */
data class SmallMenuItem(
    override val id: String,
    override val title: String,
    override val contentType: Int,
    override val url: String?,
    override val attributesClass: List<String> ?,
    val alias: String?
) : BaseMenuItem(id, title, contentType, url, attributesClass, alias) {
    /**
     * Same data as BaseMenuItem, drawn with the small-font layout.
     */
    override val layoutResId = R.layout.item_menu_small
}
