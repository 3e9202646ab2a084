/*
 * Marks a livestream watch with a single property that is always true.
 */
package com.zennoren.analytics

data class WatchLivestreamEvent(override val eventName: String = "watch_livestream"): DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> {
        return mapOf("livestream" to true)
    }
}
