/*
 * Keeps the app's selected edition and landing ids in AppConfig in line with menus fetched over
 * the network, and exposes them as flows. fetchEditionMenu fetches the edition menu, maps it to
 * entities, checks the selected edition and add-section landing id against it, then replaces the
 * stored rows through MenuDao. fetchFooterMenu reads the footer menus for the selected division
 * and stores each landing id it finds. The getters return AppConfig flows wrapped in
 * distinctUntilChanged, and the suspend getters read their current value with first().
 */
package com.zennoren.settings.repository

import android.text.TextUtils
import com.zennoren.app_config.AppConfig
import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.dao.MenuDao
import com.zennoren.content.db.entity.EditionType
import com.zennoren.content.db.entity.MenuEntity
import com.zennoren.content.di.Core
import com.zennoren.content.mapper.editionToMenuEntities
import com.zennoren.content.network.LandingService
import com.zennoren.content.network.MenuService
import com.zennoren.content.network.response.MenuResponse
import com.zennoren.model.Resource
import com.zennoren.settings.network.EditionService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull

class EditionRepository(
    private val editionService: EditionService,
    private val landingService: LandingService,
    private val menuService: MenuService,
    private val menuDao: MenuDao,
    @Core private val dbExecutor: RoomTransactionExecutor,
    private val appConfig: AppConfig
) {

    /**
     * Each AppConfig flow is wrapped once here, so collectors never get the same value twice in a
     * row. The suspend getters below call first() on these wrappers to read the current value.
     */
    private val selectedEditionFlow: Flow<String?> = appConfig.selectedEdition.distinctUntilChanged()
    private val selectedEditionAliasFlow: Flow<String?> = appConfig.selectedEditionAlias.distinctUntilChanged()
    private val selectedEditionTypeFlow: Flow<EditionType> = appConfig.selectedEditionType.distinctUntilChanged()
    private val selectedEditionDivisionFlow: Flow<String?> = appConfig.selectedEditionDivision.distinctUntilChanged()
    private val watchLandingIdFlow: Flow<String?> = appConfig.watchLandingIdFlow.distinctUntilChanged()
    private val discoverLandingIdFlow: Flow<String?> = appConfig.discoverLandingId.distinctUntilChanged()
    private val listenLandingIdFlow: Flow<String> = appConfig.listenLandingIdFlow.distinctUntilChanged()
    private val cna938LandingIdFlow: Flow<String> = appConfig.cna938LandingIdFlow.distinctUntilChanged()
    private val addSectionLandingIdFlow =
        appConfig.addSectionLandingIdFlow.distinctUntilChanged()

    /**
     * Created once and handed out as is by getEditionMenusFlow.
     */
    private val editionMenusFlow = menuDao.getEditionMenusFlow()

    /**
     * Fetches the edition menu from the API and writes it to the db.
     */
    suspend fun fetchEditionMenu(): Resource<Unit> {
        try {
            val menus = menuService.getEditionMenu()

            // first() suspends until app info is emitted once. The mapper needs it to build the
            // entities.
            val appInfo = appConfig.appInfoFlow.first()

            val entities = menus.editionToMenuEntities(appInfo)
            // An empty mapping ends here with an error, before any migration or db write, so the
            // stored menus and the selected edition stay as they were.
            if (entities.isEmpty()) {
                return Resource.error(Exception("All objects are invalid"), null)
            }

            // Migrate the selected edition against the fetched menus
            migrateSelectedEditionForNewEditionLandingId(entities)
            // Runs after the selected-edition migration because it reads the selected edition,
            // which that migration may just have replaced.
            migrateAddSectionLandingId(entities)

            // The delete and the insert run together in one dbExecutor call. This is reached only
            // after both migrations finish without throwing.
            dbExecutor.execute {
                menuDao.delete(2)
                menuDao.insert(entities)
            }
        } catch (e: Throwable) {
            // A failure in the fetch, mapping, migration or db write becomes an error Resource
            // with null data instead of propagating to the caller.
            return Resource.error(e, null)
        }
        return Resource.success(Unit)

    }

    /**
     * Data flow of the edition menu with the given id, skipping missing entries.
     */
    fun fetchEditionMenu(editionMenu: String): Flow<MenuEntity> = menuDao.getEditionMenuFlow(editionMenu)
        .filterNotNull()

    /**
     * Fetches the footer menus from the API and stores the landing ids found in them.
     */
    suspend fun fetchFooterMenu(): Resource<Unit> {
        try {
            // Reads the current division once. It may be null and is passed on unchanged to
            // getFooterMenu.
            val selectedEditionDivision = appConfig.selectedEditionDivision.first()

            val menus = menuService.getFooterMenu(selectedEditionDivision)

            // For these four pages the menu's own id is the landing id, so findMenu skips entries
            // whose id is null or empty.
            val watchLandingId =
                menus.findMenu("watch-landing-page", requireId = true)?.id

            val discoverLandingId =
                menus.findMenu("discover-landing-page", requireId = true)?.id

            val listenLandingId =
                menus.findMenu("listen-landing-page", requireId = true)?.id

            val cna938LandingId =
                menus.findMenu("cna938-landing-page", requireId = true)?.id

            // For the homepage entries the landing id is the attributes' rel, and it must pass
            // isDigitsOnly. For example, rel "1234" is accepted and "abc" is not. The menu id
            // itself may be empty here.
            val lifestyleLandingId = menus.findMenu(
                "lifestyle-homepage",
                requireId = false,
                requireDigitsRel = true
            )?.options?.attributes?.rel

            val luxuryLandingId = menus.findMenu(
                "luxury-homepage", requireId = false, requireDigitsRel = true
            )?.options?.attributes?.rel
            val todayLandingId = menus.findMenu(
                "today-homepage", requireId = false, requireDigitsRel = true
            )?.options?.attributes?.rel

            // Each found id is saved on its own. For example, if only the watch and listen ids are
            // found, those two are written, the others keep their earlier values, and the call
            // still succeeds. Only when no id is found does the call return an error.
            var allIdsEmpty = true
            if (!watchLandingId.isNullOrEmpty()) {
                appConfig.setWatchLandingId(watchLandingId)
                allIdsEmpty = false
            }
            if (!discoverLandingId.isNullOrEmpty()) {
                appConfig.setDiscoverLandingId(discoverLandingId)
                allIdsEmpty = false
            }
            if (!listenLandingId.isNullOrEmpty()) {
                appConfig.setListenLandingId(listenLandingId)
                allIdsEmpty = false
            }
            if (!cna938LandingId.isNullOrEmpty()) {
                appConfig.setCna938LandingId(cna938LandingId)
                allIdsEmpty = false
            }
            if (!lifestyleLandingId.isNullOrEmpty()) {
                appConfig.setLifestyleLandingId(lifestyleLandingId)
                allIdsEmpty = false
            }

            if (!luxuryLandingId.isNullOrEmpty()) {
                appConfig.setLuxuryLandingId(luxuryLandingId)
                allIdsEmpty = false
            }

            if (!todayLandingId.isNullOrEmpty()) {
                appConfig.setTodayLandingId(todayLandingId)
                allIdsEmpty = false
            }

            // if all of the ids are null or empty, return error
            if (allIdsEmpty) {
                return Resource.error(IllegalStateException("All of the footer menu ids are null or empty"), null)
            }

        } catch (e: Throwable) {
            return Resource.error(e, null)
        }
        return Resource.success(Unit)
    }

    fun getAddSectionLandingIdFlow(): Flow<String> {
        return addSectionLandingIdFlow
    }

    /**
     * Suspends until the add-section landing id flow emits its first value.
     */
    suspend fun getAddSectionLandingId(): String {
        return addSectionLandingIdFlow.first()
    }

    suspend fun getDeviceCountry(): String {
        try {
            val geolocationResponse = editionService.getCurrentCountry()
            // Returns "SG" when the response has no country or no iso code. The catch below also
            // returns "SG", so this method does not throw to its caller.
            return geolocationResponse.country?.isoCode ?: "SG"
        } catch (e: Throwable) {
            return "SG"
        }
    }

    fun getDiscoverLandingIdFlow(): Flow<String?> {
        return discoverLandingIdFlow
    }

    fun getEditionMenusFlow(): Flow<List<MenuEntity>> {
        return editionMenusFlow
    }

    fun getListenLandingIdFlow(): Flow<String> {
        return listenLandingIdFlow
    }

    suspend fun getSelectedEditionDivision(): String? {
        return selectedEditionDivisionFlow.first()
    }

    fun getSelectedEditionFlow(): Flow<String?> {
        return selectedEditionFlow
    }

    /**
     * Emits the stored menu of each selected edition, skipping editions without one.
     */
    fun getSelectedEditionMenu(): Flow<MenuEntity> = selectedEditionFlow
        .mapNotNull { menuDao.getEditionMenuFlow(it ?: "").firstOrNull() }

    suspend fun getSelectedEditionType(): EditionType {
        return selectedEditionTypeFlow.first()
    }

    suspend fun getSelectedEdition(): String? {
        return selectedEditionFlow.first()
    }

    fun getWatchLandingIdFlow(): Flow<String?> {
        return watchLandingIdFlow
    }

    // region private functions
    private suspend fun migrateAddSectionLandingId(menus: List<MenuEntity>) {
        // Fills in the add-section landing id only when none is stored yet and an edition is
        // selected. The value comes from the fetched menu whose id equals the selected edition. A
        // missing menu or a blank id leaves the config unchanged.
        val addSectionLandingId = getAddSectionLandingId()
        val selectedEdition = getSelectedEdition()
        if (addSectionLandingId.isNullOrBlank() && !selectedEdition.isNullOrBlank()) {
            val selectedEditionEntity = menus.find { it.id == selectedEdition }
            val landingId = selectedEditionEntity?.addSectionLandingId
            if (landingId?.isNotBlank() == true) {
                appConfig.setAddSectionLandingId(landingId)
            }
        }
    }

    private suspend fun migrateSelectedEditionForNewEditionLandingId(menus: List<MenuEntity>) {
        // Replaces the selected edition only when it is set but no longer appears among the
        // fetched menus.
        val current = getSelectedEdition()

        // no edition selected yet, nothing to migrate
        if (current.isNullOrBlank()) {
            return
        }

        val exists = menus.any { it.id == getSelectedEdition() }

        if (exists) {
            return
        }

        // if does not exist, fallback to retain edition division
        val division = appConfig.selectedEditionDivision.firstOrNull()
        val fallback = menus.firstOrNull { it.division == division }
            ?: menus.first()

        // Replace the selected edition with the fallback
        setSelectedEdition(
            isoCode = fallback.id,
            alias = fallback.alias.orEmpty(),
            isLocalEdition = fallback.isLocalEdition,
            division = fallback.division.orEmpty(),
            attributesClasses = fallback.attributesClass.orEmpty(),
            addSectionLandingId = fallback.addSectionLandingId
        )
    }


    /**
     * Forwards every field to AppConfig in one call. Both the migration above and outside callers
     * use it, and the selected-edition flows here read what it stores.
     */
    suspend fun setSelectedEdition(
        isoCode: String,
        alias: String,
        isLocalEdition: Boolean,
        division: String,
        attributesClasses: List<String>,
        addSectionLandingId: String?
    ) {
        appConfig.setSelectedEdition(
            isoCode,
            alias,
            isLocalEdition,
            division,
            attributesClasses,
            addSectionLandingId
        )
    }

    // find menu by class name and check if the id is not null or empty
    private fun List<MenuResponse>.findMenu(
        clazzName: String, requireId: Boolean, requireDigitsRel: Boolean = false
    ): MenuResponse? {
        // Returns the first menu that passes all three checks, or null. Menus without options
        // attributes are always skipped. The id and rel checks apply only when their flags are
        // set.
        return this.firstOrNull { menu ->
            // if requireId is provided, check if id is not null or empty
            val idOk = !requireId || !menu.id.isNullOrEmpty()

            // check if the class names contain the given class name
            val attrs = menu.options?.attributes ?: return@firstOrNull false
            val clazzOk = (attrs.clazz?.contains(clazzName) == true)

            // not every attributes requires a landing id that contains Digits
            val rel = attrs.rel
            val relOk = !requireDigitsRel || (rel?.let { TextUtils.isDigitsOnly(it) } == true)

            idOk && clazzOk && relOk
        }
    }
    // endregion
}
