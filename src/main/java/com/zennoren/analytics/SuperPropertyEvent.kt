package com.zennoren.analytics

/**
 * A Mixpanel event that carries super properties supplied by the caller.
 */
data class SuperPropertyEvent(
    override val eventName: String = "cna_super_props",
    val superPropertyMap: Map<String, Any> = emptyMap(),
) : DefaultMixpanelEvent {

    /**
     * Returns the caller's map unchanged; other property kinds keep their DefaultMixpanelEvent
     * implementations.
     */
    override fun superProperties(): Map<String, Any?> {
        return superPropertyMap
    }
}
