/*
 * Represents a successful newsletter widget subscription as a Mixpanel event whose one property is
 * the newsletter type.
 */
package com.zennoren.analytics

data class NewsletterSubscriptionSuccessEvent(
    override val eventName: String = "nl_widget_success",
    val nlType: String
) : DefaultMixpanelEvent{
    override fun eventProperties(): Map<String, Any> {
        return mapOf(
            "nl_type" to nlType
        )
    }

}
