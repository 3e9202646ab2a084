/*
 * Onboarding event for saved feed preferences. The same list is sent under save_preference as both
 * an event property and a user property.
 */
package com.zennoren.analytics

data class AppOnboardingMyFeed(
    override val eventName: String = "app_onboarding_myfeed",
    val preferences: List<String>
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> {
        return mapOf("save_preference" to preferences)
    }

    override fun userProperties(): Map<String, Any> {
        return mapOf("save_preference" to preferences)
    }
}
