/*
 * Describes the personalise page exit analytics event, whose single property carries the exit
 * value, empty by default.
 */
package com.zennoren.analytics

data class PersonalisePageExit(
    override val eventName: String = "personalise_page_exit",
    val personalisePageExit: String = ""
) : DefaultMixpanelEvent {

    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "personalise_page_exit" to personalisePageExit
        )
    }

}
