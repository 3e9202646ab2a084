/*
 * Records a successful bookmark. Each field defaults to null, so callers may omit any of them.
 */
package com.zennoren.analytics

data class BookmarkSuccess(
    override val eventName: String = "bookmark_success",
    val paraCount: Int? = null,
    val sectionTitle: String? = null,
    val authorName: List<String>? = null,
) : DefaultMixpanelEvent {
    /**
     * Fields the caller left out are still put in as keys with null values, and paraCount stays an
     * Int here.
     */
    override fun eventProperties(): Map<String, Any?> = mapOf(
        "para_count" to paraCount,
        "section_title" to sectionTitle,
        "author_name" to authorName,
    )
}
