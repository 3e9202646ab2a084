/*
 * Represents the viewing of an onboarding step as a Mixpanel event, reporting the screen title,
 * the screen number and the screen skipped from.
 */
package com.zennoren.analytics

data class OnBoardingEvent(
    override val eventName: String = "onboarding_step_viewed",
    val pageName: String? = null,
    val pageNumber: String,
    val skipFromPage: String? = null
) : DefaultMixpanelEvent {
    /**
     * When the optional names are null, their keys stay in the map with null values.
     */
    override fun eventProperties(): Map<String, String?> {
        return mapOf(
            "screen_title" to pageName,
            "screen_number" to pageNumber,
            "skipped_from_screen_title" to skipFromPage
        )
    }
}
