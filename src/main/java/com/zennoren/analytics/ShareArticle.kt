/*
 * Records an article share; medium, section and author list may each be null and are passed
 * through unchanged.
 */
package com.zennoren.analytics

data class ShareArticle(override val eventName: String = "share_article",
                        val shareMedium: String?,
                        val sectionTitle: String?,
                        val authorName: List<String>?) : DefaultMixpanelEvent {

    override fun eventProperties() = mapOf(
            "share_medium" to shareMedium,
            "section_title" to sectionTitle,
            "author_name" to authorName)
}
