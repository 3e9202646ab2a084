/*
 * Live radio listening event whose only property is a fixed liveradio flag.
 */
package com.zennoren.analytics

data class ListenLiveRadio(
    override val eventName: String = "listen_liveradio"
) : DefaultMixpanelEvent {

    override fun eventProperties(): Map<String, Any> {
        // The flag is sent as the string "true", not as a Boolean.
        return mapOf(Pair("liveradio", "true"))
    }
}
