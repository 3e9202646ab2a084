/*
 * Event named restriction_popup_shown whose only property, popup_shown, carries popUpShown, which
 * defaults to true.
 */
package com.zennoren.analytics

data class AgeRestrictionEvent(
    override val eventName: String = "restriction_popup_shown",
    val popUpShown: Boolean = true
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> {
        return mapOf("popup_shown" to popUpShown)
    }
}
