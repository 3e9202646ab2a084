/*
 * Reports a fast full-story close as one boolean property, close, defaulting to true.
 */
package com.zennoren.analytics

data class FastFullStoryCloseEvent(override val eventName: String = "fast_fullstory_close", val close: Boolean = true) :
    DefaultMixpanelEvent {

    override fun eventProperties(): Map<String, Any> = mapOf("close" to close)
}
