/*
 * Describes the personalise page update event, reporting the action type, the section order and
 * the sections added or removed, each list empty unless given.
 */
package com.zennoren.analytics

import com.zennoren.analytics.domain.MixPanelKeys

data class PersonalisePageUpdate(
    override val eventName: String = "personalise_page_update",
    val actionType: MixPanelKeys.PersonaliseActionType? = null,
    val sectionOrdering: List<String> = emptyList(),
    val addedSectionsList: List<String> = emptyList(),
    val removedSectionsList: List<String> = emptyList()
) : DefaultMixpanelEvent {

    /**
     * The action type is reported by its type value, or null when no action type was set.
     */
    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "action_type" to actionType?.type,
            "section_ordering" to sectionOrdering,
            "added_sections_list" to addedSectionsList,
            "removed_sections_list" to removedSectionsList
        )
    }

}
