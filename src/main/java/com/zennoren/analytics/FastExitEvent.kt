/*
 * A fast_exit event reporting the fast count and the time spent.
 */
package com.zennoren.analytics

data class FastExitEvent(
    override val eventName: String = "fast_exit",
    val fastCount: Int,
    val timeSpendInSeconds: Long
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any?> {
        // Time spent uses integer division and remainder by 60, so 125 seconds becomes "2 min, 5
        // sec".
        return mapOf(
            "fast_count" to fastCount,
            "time_spent" to "${timeSpendInSeconds / 60} min, ${timeSpendInSeconds % 60} sec"
        )
    }
}
