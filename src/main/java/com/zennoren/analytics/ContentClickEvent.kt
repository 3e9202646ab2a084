/*
 * Describes a content click for Mixpanel with every detail optional, and turns those fields into
 * the event property map that the shared event interface collects.
 */
package com.zennoren.analytics

import com.zennoren.analytics.domain.MixPanelKeys

data class ContentClickEvent(
    override val eventName: String = "content_click",
    val contentSection: String? = null,
    val menuSection: String? = null,
    val pageType: MixPanelKeys.PageType? = null,
    val menuType: MixPanelKeys.MenuType? = null,
    val pageUrl: String? = null
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any?> {
        // Null fields still appear as keys with null values, and the page and menu enums
        // contribute their type string.
        return mapOf(
            "content_section" to contentSection,
            "page_type" to pageType?.type,
            "menu_type" to menuType?.type,
            "page_url" to pageUrl,
            "menu_section" to menuSection
        )
    }
}
