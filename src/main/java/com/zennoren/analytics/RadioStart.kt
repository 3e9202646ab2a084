/*
 * Describes the radio start event, whose liveradio property defaults to true but may be false or
 * null.
 */
package com.zennoren.analytics

data class RadioStart(
    override val eventName: String = "radio_start",
    val liveRadio: Boolean? = true
) : DefaultMixpanelEvent {

    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "liveradio" to liveRadio
        )
    }

}
