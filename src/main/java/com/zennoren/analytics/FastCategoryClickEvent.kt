/*
 * Reports a fast category click, sending the categories string and the close flag as event
 * properties.
 */
package com.zennoren.analytics

data class FastCategoryClickEvent (
    override val eventName: String = "fast_category_click",
    val categories: String,
    val close: Boolean,
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "categories" to categories,
            "close" to close,
        )
    }
}
