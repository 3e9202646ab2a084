/*
 * Describes the click on the preferred sources button, reporting the page it was on and its
 * destination.
 */
package com.zennoren.analytics

data class PreferredSourceButtonClicked(
    override val eventName: String = "preferred_sources_button_clicked",
    val pageUrl: String,
    val destinationUrl: String
) : DefaultMixpanelEvent {

    override fun eventProperties(): Map<String, Any> {
        return mapOf(
            "page_url" to pageUrl,
            "destination_url" to destinationUrl
        )
    }

}
