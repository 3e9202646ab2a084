/*
 * A fast_expand event whose only property is an expand flag, true by default.
 */
package com.zennoren.analytics

data class FastExpandEvent(
    override val eventName: String = "fast_expand",
    val expand: Boolean = true
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "expand" to expand,
        )
    }
}
