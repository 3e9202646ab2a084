/*
 * Represents a click on a personalise entry point as a Mixpanel event, defaulting to the
 * move-section button on the home page.
 */
package com.zennoren.analytics

data class PersonaliseEntryPointClick(
    override val eventName: String = "personalise_entry_point_click",
    val entryPointType: String = "move_section_button",
    val entryPage:   String= "home",
    val sectionName: String = ""
): DefaultMixpanelEvent {
    /**
     * All three properties are non-nullable, so the map never holds null values.
     */
    override fun eventProperties(): Map<String, Any> {
        return mapOf(
            "entry_point_type" to entryPointType,
            "entry_page" to entryPage,
            "section_name" to sectionName
        )
    }
}
