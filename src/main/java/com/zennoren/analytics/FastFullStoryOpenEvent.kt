/*
 * Reports a fast full-story open as one boolean property, open, defaulting to true.
 */
package com.zennoren.analytics

data class FastFullStoryOpenEvent(override val eventName: String = "fast_fullstory_open", val open: Boolean = true) :
    DefaultMixpanelEvent {

    override fun eventProperties(): Map<String, Any> = mapOf("open" to open)
}
