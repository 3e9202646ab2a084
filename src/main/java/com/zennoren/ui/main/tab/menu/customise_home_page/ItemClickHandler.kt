/*
 * Binds a row's entity to a click callback, so the row can use a no-argument onClick that still
 * reports which entity was tapped.
 */
package com.zennoren.ui.main.tab.menu.customise_home_page

import com.zennoren.content.db.entity.ComponentWithDetailsEntity

class ItemClickHandler(
    private val onItemClick: (ComponentWithDetailsEntity) -> Unit,
    private val entity: ComponentWithDetailsEntity,
) : Function0<Unit> {

    fun onClick() {
        onItemClick(entity)
    }

    override fun invoke() = onClick()
}
