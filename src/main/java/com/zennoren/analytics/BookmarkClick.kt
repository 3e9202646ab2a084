/*
 * Records a bookmark click with three nullable fields that eventProperties puts into a map.
 */
package com.zennoren.analytics

data class BookmarkClick(
    override val eventName: String = "bookmark_click",
    val loginStatus: Boolean?,
    val sectionTitle: String?,
    val authorName: List<String>?,
) : DefaultMixpanelEvent {
    /**
     * Null fields stay in the map as null values, and authorName is passed as a whole list.
     */
    override fun eventProperties(): Map<String, Any?> = mapOf(
        "login_status" to loginStatus,
        "section_title" to sectionTitle,
        "author_name" to authorName,
    )
}
