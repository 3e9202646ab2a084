/*
 * Records that the feed setup screen was shown, along with the action that triggered it.
 */
package com.zennoren.analytics

data class MyFeedSetupViewEvent(
    override val eventName: String = "myfeed_setup_view",
    val triggerAction: String
): DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> {
        return mapOf(
            "trigger_action" to triggerAction
        )
    }
}
