/*
 * Records a feed view; the flag defaults to the string "true" and is sent unchanged.
 */
package com.zennoren.analytics

data class MyFeedViewEvent(
    override val eventName: String = "myfeed_view",
    val myFeedView: String = "true"
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> {
        return mapOf(
            "myfeed_view" to myFeedView
        )
    }
}
