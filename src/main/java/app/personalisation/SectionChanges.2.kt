package app.personalisation

/**
 * Result model for Section changes
 */
data class SectionChanges(
    val sectionOrdering: List<String>,
    val addedSectionsList: List<String>,
    val removedSectionsList: List<String>
)
