/*
 * Describes one layout change as section titles in final order, plus the titles of added and
 * removed sections.
 */
package app.personalisation

data class SectionChanges(
    val sectionOrdering: List<String>,
    val addedSections: List<String>,
    val removedSections: List<String>
)
