/*
 * Holds the customise-page screen state: the edited, landing-default and addable section lists,
 * the edition id, and an unsaved-changes flag.
 */
package app.personalisation

import com.zennoren.content.db.entity.ComponentWithDetailsEntity

data class PersonalisationUiState(
    val currentSections: List<ComponentWithDetailsEntity> = emptyList(),
    val defaultSections: List<ComponentWithDetailsEntity> = emptyList(),
    val availableSections: List<ComponentWithDetailsEntity> = emptyList(),
    val selectedEditionId: String = "",
    val hasUnsavedChanges: Boolean = false
)
