/*
 * A fast_end event whose only property is the fast_end flag, true by default.
 */
package com.zennoren.analytics

data class FastEndEvent(
    override val eventName: String = "fast_end",
    val fastEnd: Boolean = true
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "fast_end" to fastEnd
        )
    }
}
