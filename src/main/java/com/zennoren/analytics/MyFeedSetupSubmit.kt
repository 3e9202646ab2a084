/*
 * Reports the preferences a user submitted during feed setup, sent as one list-valued property.
 */
package com.zennoren.analytics

data class MyFeedSetupSubmit(
    override val eventName: String = "myfeed_setup_submit",
    val preferences: List<String>
): DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> {
        return mapOf(
            "save_preference" to preferences
        )
    }
}
