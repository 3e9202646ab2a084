/*
 * Represents a personalise page event for Mixpanel, with the personalisePage string as its only
 * property.
 */
package com.zennoren.analytics

data class PersonalisePage(
    override val eventName: String = "personalise_page",
    val personalisePage:String = ""
): DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> {
        return mapOf(
            "personalise_page" to personalisePage
        )
    }
}
