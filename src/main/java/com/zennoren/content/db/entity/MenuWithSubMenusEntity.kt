/*
 * Room relation that loads one menu row together with all menu rows whose parent id equals its id,
 * sorted by weight on request.
 */
package com.zennoren.content.db.entity

import androidx.room.Embedded
import androidx.room.Relation

data class MenuWithSubMenusEntity(
    @Embedded
    val menu: MenuEntity,

    @Relation(parentColumn = MenuEntity.COLUMN_ID, entityColumn = MenuEntity.COLUMN_PARENT_ID)
    val subMenus: List<MenuEntity> = listOf()
) {

    /**
     * Builds a new list on each call and leaves subMenus untouched.
     */
    fun getSortedSubMenus(): List<MenuEntity> {
        return subMenus.sortedBy { it.weight }
    }
}
