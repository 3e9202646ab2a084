package app.story.list

/**
 * Data class representing an item in the section navigation list.
 *
 * @param sectionTitle The title of the section.
 * @param itemPositionInList The position of the item in the list.
 * @param isItemFocused A flag to indicate whether the item is currently focused.
 */
data class SectionNavigationListItem(
    val sectionTitle: String,
    val itemPositionInList: Int,
    var isItemFocused: Boolean = false
) {
    /**
     * Interface to handle section click events.
     */
    fun interface SectionClickListener {
        /**
         * Called when a section item is clicked.
         * @param sectionPosition The position of the clicked section.
         * @param item The SectionNavigationListItem representing the clicked section.
         */
        fun onSectionClick(sectionPosition: Int, item: SectionNavigationListItem)
    }
}
