/*
 * Keeps menu data in a local database in step with a remote menu service and exposes it as flows.
 * The fetch methods read the selected edition, call the service, then delete old rows and insert
 * newly mapped entities. The read methods map DAO flows into Menu models, so stored writes reach
 * observers through those flows. getMainMenuItems chains both steps: it emits loading, runs the
 * fetch, then emits database updates as results.
 */
package com.zennoren.content.repository

import com.zennoren.app_config.AppConfig
import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.dao.MenuDao
import com.zennoren.content.db.dao.insertOrUpdate
import com.zennoren.content.db.entity.MenuEntity
import com.zennoren.content.db.entity.MenuType
import com.zennoren.content.di.Core
import com.zennoren.content.exception.toCnaNetworkException
import com.zennoren.content.mapper.mainToMenuEntities
import com.zennoren.content.mapper.secondaryToMenuEntities
import com.zennoren.content.mapper.toMainMenu
import com.zennoren.content.mapper.toMenu
import com.zennoren.content.model.LandingPageType
import com.zennoren.content.model.Menu
import com.zennoren.content.network.MenuService
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class MenuRepository(
        private val menuApiService: MenuService,
        private val menuDao: MenuDao,
        private val appConfig: AppConfig,
        @Core private val dbExecutor: RoomTransactionExecutor,
) {
    /**
     * Each row from the DAO pairs a main menu with its sub menus and is mapped to one Menu.
     */
    private fun getMainMenuWithSubMenus(landingPageType: Int): Flow<List<Menu>> {
        return menuDao.getMainMenuWithSubMenus(landingPageType)
                .map { it.map { mm -> mm.toMenu() } }
    }

    suspend fun fetchMainMenuItems(landingPageType: Int) {
        val edition = appConfig.selectedEditionDivision.first()
        // Landing page type 3 is served by the today menu endpoint
        val main = if (landingPageType != LandingPageType.TODAY) {
            menuApiService.getMainMenuItems(edition)
        } else {
            menuApiService.getTodayMenu(edition)
        }
        // The service call has already returned here, so a failed request throws before any stored
        // rows are deleted.
        dbExecutor.execute {
            menuDao.delete(MenuType.MAIN, landingPageType)
            // Entities are tagged with the landing page type and the first app-info value.
            val itemsWiTags = main.mainToMenuEntities(landingPageType, appConfig.appInfoFlow.first()!!)
            menuDao.insertOrUpdate(itemsWiTags)
        }
    }

    suspend fun fetchSecondaryMenuItems(landingPageType: Int) {
        val edition = appConfig.selectedEditionDivision.first()
        val secondary = menuApiService.getSecondaryMenuItems(edition)
        dbExecutor.execute {
            // All secondary rows are cleared, whatever the landing page type, unlike the main
            // menu, which clears only the given type.
            menuDao.delete(MenuType.SECONDARY)
            val itemsWiTags = secondary.secondaryToMenuEntities(landingPageType, appConfig.appInfoFlow.first()!!)
            menuDao.insertOrUpdate(itemsWiTags)
        }
    }

    suspend fun getEditionMenuEntities(): List<MenuEntity> {
        return menuDao.getEditionMenus()
    }

    /**
     * A failed fetch emits one error with no data and ends the flow without reading cached menus.
     */
    fun getMainMenuItems(landingPageType: Int): Flow<Resource<List<Menu>>> = flow {
        emit(Resource.loading(null))
        try {
            this@MenuRepository.fetchMainMenuItems(landingPageType)
        } catch (e: Throwable) {
            emit(Resource.error(e.toCnaNetworkException(), null))
            return@flow
        }
        // Repeated identical lists are dropped; an error from the database flow is emitted once
        // and ends collection.
        emitAll(getMainMenuWithSubMenus(landingPageType).distinctUntilChanged().map { Resource.success(it) }
                .catch { e -> emit(Resource.error(e.toCnaNetworkException(), null)) })
    }

    fun getMainMenus(landingPageType: Int): Flow<List<Menu>> {
        return menuDao.getMainMenus(landingPageType)
                .map { it.map { ml -> ml.toMainMenu() } }
    }

    fun getSecondaryMenuItems() =
            menuDao.getSecondaryMenus().map { it.map { menu -> menu.toMenu() } }
}
