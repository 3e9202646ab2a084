/*
 * Confirms that feed setup succeeded, sending the saved topics as an event property and tagging
 * the user profile.
 */
package com.zennoren.analytics

data class MyFeedSetupSuccess(
    override val eventName: String = "myfeed_setup_success",
    val myFeedTopics: List<String>
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> {
        return mapOf(
            "preference_saved" to myFeedTopics
        )
    }

    /**
     * The myfeed flag is the string "true", not a Boolean.
     */
    override fun userProperties(): Map<String, Any> {
        return mapOf(
            "cna_myfeed_user" to "true",
            "cna_myfeed_topics" to myFeedTopics
        )
    }
}
