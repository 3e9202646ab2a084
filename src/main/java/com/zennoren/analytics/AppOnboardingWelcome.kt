/*
 * Welcome-screen onboarding event with a single welcome_screen property, sent as the string
 * "true".
 */
package com.zennoren.analytics

data class AppOnboardingWelcome(
    override val eventName: String = "app_onboarding_welcome"
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> {
        return mapOf("welcome_screen" to "true")
    }
}
