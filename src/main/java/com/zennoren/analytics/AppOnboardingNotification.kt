/*
 * Onboarding notification event whose event property notification_click is always true, while the
 * user property cna_push_notification carries notificationClick.
 */
package com.zennoren.analytics

data class AppOnboardingNotification(
    override val eventName: String = "app_onboarding_notification",
    val notificationClick: Boolean
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> {
        return mapOf("notification_click" to true)
    }

    override fun userProperties(): Map<String, Any> {
        return mapOf("cna_push_notification" to notificationClick)
    }
}
