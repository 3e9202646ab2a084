/*
 * Room queries over the menu table: the Flow queries emit again when their tables change, the
 * suspend query reads once, and the deletes clear menus by type, by type and landing page type, or
 * entirely. Queries returning MenuWithSubMenusEntity load related rows as well.
 */
package com.zennoren.content.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zennoren.content.db.entity.MenuEntity
import com.zennoren.content.db.entity.MenuWithSubMenusEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MenuDao : BaseDao<MenuEntity> {

    /**
     * Returns only top-level rows with edition_id 0 whose order is above -1, so an order of -1 or
     * lower hides a menu from this list.
     */
    @Query(
        """
        SELECT * FROM menu
        WHERE edition_id = 0
        AND parent_menu_id is null
        AND `order` > -1
        """
    )
    fun getSecondaryMenus(): Flow<List<MenuWithSubMenusEntity>>

    /**
     * The edition is looked up by code. If several menus match, LIMIT 1 picks one with no ORDER
     * BY, and an unknown code emits null.
     */
    @Query(
        """
        SELECT *
        FROM menu
        WHERE edition_id
        IN (SELECT id FROM edition WHERE code = :editionCode)
        LIMIT 1
        """
    )
    fun getEditionMenuFlow(editionCode: String): Flow<MenuEntity?>

    @Query(
        """
        SELECT *
        FROM menu
        """
    )
    fun getEditionMenusFlow(): Flow<List<MenuEntity>>

    @Query(
        """
        SELECT *
        FROM menu
        """
    )
    suspend fun getEditionMenus(): List<MenuEntity>

    // Top-level menus (no parent) of the given edition plus the shared ones
    @Transaction
    @Query(
        """
        SELECT * FROM menu
        WHERE menu.parent_menu_id IS NULL
        AND (menu.edition_id = :editionId OR menu.edition_id = 0)
        ORDER BY `order`
        """
    )
    fun getMainMenuWithSubMenus(editionId: Int): Flow<List<MenuWithSubMenusEntity>>

    @Transaction
    @Query(
        """
        SELECT * FROM menu
        WHERE menu.parent_menu_id IS NULL
        AND menu.edition_id = :editionId
        ORDER BY `order`
        """
    )
    fun getMainMenus(editionId: Int): Flow<List<MenuEntity>>

    /**
     * Deletes only the menus of this type that belong to this landing page type.
     */
    @Query("DELETE FROM menu WHERE type = :type AND landing_page_type = :landingPageType")
    suspend fun delete(type: Int, landingPageType: Int)

    @Query("DELETE FROM menu WHERE type = :type")
    suspend fun delete(type: Int)

    /**
     * Not a suspend function, so Room rejects it on the main thread unless main-thread queries are
     * allowed.
     */
    @Query("DELETE FROM menu")
    fun deleteAll()
}
