package com.zennoren.analytics

/**
 * Creates an anonymous event carrying only the given name; all other members use the interface
 * defaults.
 */
fun createDefaultMixpanelEventByEventName(eventName: String): DefaultMixpanelEvent = object : DefaultMixpanelEvent {
    override val eventName: String = eventName
}
