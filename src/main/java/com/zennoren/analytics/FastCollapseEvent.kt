/*
 * A fast_collapse event whose only property is a collapse flag, true unless the caller passes
 * otherwise.
 */
package com.zennoren.analytics

data class FastCollapseEvent(
    override val eventName: String = "fast_collapse",
    val collapse: Boolean = true
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "collapse" to collapse,
        )
    }
}
