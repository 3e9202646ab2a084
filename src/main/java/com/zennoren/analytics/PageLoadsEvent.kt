/*
 * Represents a page load as a Mixpanel event; only pageName and navigationType are required, and
 * the other fields default to null.
 */
package com.zennoren.analytics

import com.zennoren.analytics.domain.MixPanelKeys

data class PageLoadsEvent(
    override val eventName: String = "page_loads",
    val pageUrl: String? = null,
    val pageType: String? = null,
    val pageName: String,
    val entrySource: String? = null,
    val navigationType: String,
    val loginSourceAction: String? = null,
    val loginSourcePage: MixPanelKeys.PageType? = null,
    val registrationPageView: String? = null,
) : DefaultMixpanelEvent {
    /**
     * navigationType is reported under trigger_action, and loginSourcePage is reduced to its type
     * value, so a null page gives a null login_source_page entry; the other null fields also stay
     * in the map as null values.
     */
    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "page_url" to pageUrl,
            "page_type" to pageType,
            "entry_source" to entrySource,
            "trigger_action" to navigationType,
            "page_name" to pageName,
            "login_source_page" to loginSourcePage?.type,
            "login_source_action" to loginSourceAction,
            "registration_page_view" to registrationPageView
        )
    }
}
