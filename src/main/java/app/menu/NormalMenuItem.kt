/*
 * Concrete menu item shown with the item_menu layout; as a data class, its equality covers all six
 * properties.
 */
package app.menu

import com.zennoren.R

data class NormalMenuItem(
    override val id: String,
    override val title: String,
    override val contentType: Int,
    override val url: String?,
    override val attributesClass: List<String>?,
    val alias: String?
) : BaseMenuItem(
    id,
    title,
    contentType,
    url,
    attributesClass,
    alias
) {
    override val layoutResId: Int = R.layout.item_menu
}
