/*
 * Mixpanel event that sends the caller's map as user properties rather than event properties.
 */
package com.zennoren.analytics

data class UserPropertyEvent(
    override val eventName: String = "cna_user_props",
    val userPropertyMap: Map<String, Any> = emptyMap(),
) : DefaultMixpanelEvent {

    override fun userProperties(): Map<String, Any?> {
        return userPropertyMap
    }
}
