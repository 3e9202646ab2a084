/*
 * Drives the home-page customisation screen for the selected edition. It merges saved custom
 * sections with the landing layout and publishes them through uiState. It applies user edits and
 * persists them. It also builds title-based summaries of the changes and records analytics events
 * and a per-edition launch count. setSections stores the baseline that diffFromSavedSections later
 * compares the current list against.
 */
package com.zennoren.ui.main.tab.menu.customise_home_page

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.FeatureDrivenActionEvent
import app.personalisation.PersonalisationUiState
import app.personalisation.SectionChanges
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.AnalyticsRepository
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.MenuEntity
import com.zennoren.content.repository.CustomiseHomePageComponentRepository
import com.zennoren.content.repository.LandingRepository
import com.zennoren.di.App
import com.zennoren.settings.repository.EditionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PersonalisationViewModel(
    private val analyticsManager: AnalyticsManager,
    private val analyticsRepository: AnalyticsRepository,
    private val editionRepository: EditionRepository,
    private val customiseHomePageComponentRepository: CustomiseHomePageComponentRepository,
    private val landingRepository: LandingRepository,
    @App private val sharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * This is the single mutable source of screen state. sectionsFlow, selectSection,
     * updateSections and the save routine all change it through update.
     */
    private val _uiState = MutableStateFlow(PersonalisationUiState())
    val uiState: StateFlow<PersonalisationUiState> = _uiState.asStateFlow()

    /**
     * This is the baseline list for diffFromSavedSections. It stays empty until setSections is
     * called, so every current section would count as added.
     */
    private var sections: List<ComponentWithDetailsEntity> = emptyList()

    /**
     * flatMapLatest cancels the inner combine when the selected edition menu changes, so a stale
     * edition's lists cannot overwrite the state. Each combined emission rewrites uiState as a
     * side effect.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val sectionsFlow: Flow<Triple<List<ComponentWithDetailsEntity>?, List<ComponentWithDetailsEntity>?, String?>> =
        getMenuFlow().flatMapLatest { menu: MenuEntity ->
            val customiseComponents = fetchCustomiseComponents(menu.id)
            // The landing components are both the default layout and the set of sections a saved
            // list is allowed to keep.
            val landingComponents = fetchLandingComponents(menu.id)
            // Without an add-section landing id, the addable list is a constant empty flow, so
            // combine still emits.
            val addSectionComponents = if (menu.addSectionLandingId != null) {
                fetchLandingComponents(menu.addSectionLandingId!!)
            } else {
                flowOf(emptyList())
            }

            combine(customiseComponents, landingComponents, addSectionComponents) { customise, landing, addSection ->
                val filteredAddSection = addSection.filter { comp ->
                    comp.componentEntity.componentTypeString == "dynamic_listing"
                }

                // Insert landing sections missing from the customised list at their landing position,
                // then drop every section that is in neither the landing nor the add-section list.
                val destructureSections: List<ComponentWithDetailsEntity> =
                    customise.toMutableList().apply {
                        // The lookup is built from the saved list before any insertion, so only
                        // sections originally saved count as present. For example, saved [B, A]
                        // with landing [A, B, C] inserts C at index 2, giving [B, A, C].
                        val id = this.associateBy { it.componentEntity.personalisationId }
                        landing.forEachIndexed { index, finalSection ->
                            val s = id[finalSection.componentEntity.personalisationId]
                            if (s == null) add(index, finalSection)
                        }
                        // A saved section D that appears in neither the landing nor the
                        // dynamic_listing add-section list is dropped. If everything is dropped,
                        // the takeIf falls back to the landing list.
                        removeAll {
                            !landing.map { component -> it.componentEntity.personalisationId == component.componentEntity.personalisationId }
                                .contains(true)
                                    && !filteredAddSection.map { component -> it.componentEntity.personalisationId == component.componentEntity.personalisationId }
                                .contains(true)
                        }
                    }.takeIf { it.isNotEmpty() } ?: landing

                // Any unsaved edit in currentSections is replaced whenever a source flow emits
                // again.
                _uiState.update {
                    it.copy(
                        currentSections = destructureSections,
                        defaultSections = landing,
                        availableSections = filteredAddSection,
                        selectedEditionId = menu.id
                    )
                }

                // The Triple is emitted, but the init collector discards it. Only the state update
                // matters.
                Triple(destructureSections, landing, menu.id)
            }
        }

    init {
        // Collect the sections flow so that it keeps updating the UI state.
        viewModelScope.launch {
            // The flow is cold, so without this collector no section data would ever reach
            // uiState. It runs until the ViewModel is cleared.
            sectionsFlow.collect { }
        }
    }

    private fun fetchLandingComponents(landingId: String): Flow<List<ComponentWithDetailsEntity>> {
        return landingRepository.getComponentEntitiesForCustomisation(landingId)
    }

    private fun fetchCustomiseComponents(customiseId: String): Flow<List<ComponentWithDetailsEntity>> {
        return customiseHomePageComponentRepository.getCustomiseHomePageComponents(customiseId)
    }

    /**
     * Sections are matched by personalisationId, and a null id is never reported as added or
     * removed. Initial [A, B] and final [B, C] give ordering [B, C], added [C] and removed [A],
     * all as titles. Sections whose title falls back to "Unknown" are left out of all three lists.
     */
    fun diffSections(
        initialSections: List<ComponentWithDetailsEntity>,
        finalSections: List<ComponentWithDetailsEntity>
    ): SectionChanges {
        val initialIds = initialSections.map { it.componentEntity.personalisationId }.toSet()
        val finalIds = finalSections.map { it.componentEntity.personalisationId }.toSet()

        val addedSections = finalSections.filter { section ->
            val id = section.componentEntity.personalisationId
            id != null && !initialIds.contains(id)
        }

        val removedSections = initialSections
            .filter { section ->
                val id = section.componentEntity.personalisationId
                id != null && !finalIds.contains(id)
            }

        val ordering = finalSections.map { section ->
            getSectionTitle(section)
        }.filter { it != "Unknown" }

        val addedSectionNames = addedSections.map { getSectionTitle(it) }.filter { it != "Unknown" }
        val removedSectionNames = removedSections.map { getSectionTitle(it) }.filter { it != "Unknown" }

        return SectionChanges(
            sectionOrdering = ordering,
            addedSections = addedSectionNames,
            removedSections = removedSectionNames
        )
    }

    fun setSections(sections: List<ComponentWithDetailsEntity>) {
        // The list is copied, so later changes to the caller's mutable list do not move the
        // baseline.
        this.sections = sections.toList()
    }

    /**
     * This reports the landing default order only, with empty added and removed lists. It reads
     * the state at call time, so before the first emission the ordering is empty.
     */
    fun buildSectionSummary(): SectionChanges {
        val sectionNames =
            _uiState.value.defaultSections.map { getSectionDisplayName(it) }
                .filter { it != "Unknown" }

        return SectionChanges(
            sectionOrdering = sectionNames,
            addedSections = emptyList(),
            removedSections = emptyList()
        )
    }

    fun diffFromSavedSections(): SectionChanges {
        return diffSections(sections, _uiState.value.currentSections)
    }

    fun getMenuFlow() = editionRepository.getSelectedEditionMenu()

    /**
     * Increments and returns the number of times this edition's Customise Page has been launched,
     * persisting the count in SharedPreferences.
     */
    fun incrementLaunchCount(editionId: String): Int {
        // The count is kept per edition, so each edition counts its own launches. The first call
        // for an edition returns 1.
        val key = "customise_page_launch_count_$editionId"
        val newCount = sharedPreferences.getInt(key, 0) + 1
        // The core-ktx edit block applies the change asynchronously rather than committing it
        // synchronously.
        sharedPreferences.edit { putInt(key, newCount) }
        return newCount
    }

    suspend fun insertOrUpdatePersonalisedOrder(editionId: String, sections: List<ComponentWithDetailsEntity>) {
        // The save runs on the IO dispatcher inside viewModelScope. join makes the caller suspend
        // until the write finishes, and clearing the ViewModel cancels the save.
        viewModelScope.launch(context = Dispatchers.IO) {
            customiseHomePageComponentRepository.saveCustomiseHomePageComponents(editionId, sections)
            // The flag is cleared only after saveCustomiseHomePageComponents returns.
            _uiState.update { it.copy(hasUnsavedChanges = false) }
        }.join()
    }

    /**
     * Removing a section moves it from currentSections to availableSections. distinctBy keeps the
     * first entry per personalisationId, so an entry already available is kept over the moved one.
     */
    fun selectSection(section: ComponentWithDetailsEntity) {
        _uiState.update { currentState ->
            val newCurrentSections = currentState.currentSections
                .filterNot { it.componentEntity.personalisationId == section.componentEntity.personalisationId }
            val newAvailableSections = (currentState.availableSections + section)
                .distinctBy { it.componentEntity.personalisationId }
            currentState.copy(
                currentSections = newCurrentSections,
                availableSections = newAvailableSections,
                hasUnsavedChanges = true
            )
        }
    }

    fun trackAction(actionKey: String) {
        analyticsManager.trackAction(
            FeatureDrivenActionEvent(
                actionNameKey = actionKey,
                site = analyticsRepository.getSelectedBrand()
            )
        )
    }

    /**
     * This sends a page view with the fixed customisation path and the selected brand. The empty
     * strings, null and empty map fill the other SectionEvent arguments.
     */
    fun trackSettingsPage() {
        analyticsManager.trackPage(
            SectionEvent(
                "",
                "",
                null,
                "/settings/homepage-customization",
                analyticsRepository.getSelectedBrand(),
                mutableMapOf()
            )
        )
    }

    /**
     * The unsaved flag compares the new list with the landing defaults using List equality. A list
     * equal to the defaults clears the flag even after other edits.
     */
    fun updateSections(sections: List<ComponentWithDetailsEntity>) {
        _uiState.update { currentState ->
            currentState.copy(
                currentSections = sections,
                hasUnsavedChanges = sections != currentState.defaultSections
            )
        }
    }

    companion object {
        /**
         * This prefers the trimmed label, then the trimmed personalisationId, and finally
         * "Unknown". Blank strings count as missing, so a label of spaces falls through to the id.
         */
        private fun getSectionTitle(section: ComponentWithDetailsEntity): String {
            return section.componentEntity.label?.trim()?.takeIf { it.isNotEmpty() }
                ?: section.componentEntity.personalisationId?.trim()?.takeIf { it.isNotEmpty() }
                ?: "Unknown"
        }

        /**
         * The same label, id and "Unknown" fallback chain is used here for the default-order
         * summary in buildSectionSummary.
         */
        private fun getSectionDisplayName(section: ComponentWithDetailsEntity): String {
            return section.componentEntity.label?.trim()?.takeIf { it.isNotEmpty() }
                ?: section.componentEntity.personalisationId?.trim()?.takeIf { it.isNotEmpty() }
                ?: "Unknown"
        }
    }
}
