package app.personalisation

import com.zennoren.content.db.entity.ComponentWithDetailsEntity

/**
 * Represents the UI state for the customise home page screen.
 */
data class PersonalisationUiState(
    val currentSections: List<ComponentWithDetailsEntity> = emptyList(),
    val defaultSections: List<ComponentWithDetailsEntity> = emptyList(),
    val availableSections: List<ComponentWithDetailsEntity> = emptyList(),
    val selectedEditionId: String = "",
    val hasUnsavedChanges: Boolean = false
)
