package com.zennoren.ui

import com.zennoren.model.Resource
import com.zennoren.model.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads both edition and footer menus in parallel, resolves the default
 * selected edition, and emits the overall result.
 */
internal class EditionResultLoader(
    private val model: HomeDataViewModel,
    private val collector: FlowCollector<Resource<Unit>>
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Parallel fetch edition + footer menus
        val editionDeferred = scope.async {
            EditionMenuLoader(model).invoke()
        }
        val footerDeferred = scope.async {
            FooterMenuLoader(model).invoke()
        }

        // Both fetches must finish before the menu entities are read below. If either throws,
        // awaitAll rethrows and nothing is emitted; if either returns an error, that error is emitted.
        val failed = awaitAll(editionDeferred, footerDeferred).firstOrNull { it.status == Status.ERROR }
        if (failed != null) {
            collector.emit(failed)
            return
        }

        // Pick a default edition only if none is selected yet
        val selectedEdition = model.editionRepository.getSelectedEdition()
        // An existing selection is kept; only null or empty triggers a default.
        if (selectedEdition.isNullOrEmpty()) {
            val deviceCountry = model.editionRepository.getDeviceCountry()
            val menuItems = model.menuRepository.getEditionMenuEntities()
            // Blank ids are dropped so a blank id is never stored as the selection.
            val validMenuItems = menuItems.filter { !it.id.isBlank() }

            // Device-country match is case-insensitive, so "SG" matches "sg". The fallback needs
            // an exact "international"; an item with null attributesClass always qualifies.
            val menuItemForSelectedEdition = validMenuItems.firstOrNull { menuItem ->
                menuItem.attributesClass?.any { attr ->
                    attr.equals(deviceCountry, ignoreCase = true)
                } == true
            } ?: validMenuItems.firstOrNull { menuItem ->
                menuItem.attributesClass?.contains("international") ?: !menuItem.id.isBlank()
            }

            // With no candidate, nothing is stored but success is still emitted.
            if (menuItemForSelectedEdition != null) {
                model.editionRepository.setSelectedEdition(
                    isoCode = menuItemForSelectedEdition.id,
                    alias = menuItemForSelectedEdition.alias.orEmpty(),
                    isLocalEdition = menuItemForSelectedEdition.isLocalEdition,
                    division = menuItemForSelectedEdition.division.orEmpty(),
                    attributesClasses = menuItemForSelectedEdition.attributesClass.orEmpty(),
                    addSectionLandingId = menuItemForSelectedEdition.addSectionLandingId
                )
            }
        }
        collector.emit(Resource.success(Unit))
    }
}
