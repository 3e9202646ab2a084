/*
 * Marks a logout by resetting the logged-in flags that the login event sets.
 */
package com.zennoren.analytics

data class LogoutSuccessfulEvent(override val eventName: String = "logout_successful") : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> {
        return mapOf("logout" to "true")
    }

    /**
     * This is the string "false", whereas login supplies a Boolean for the same key.
     */
    override fun superProperties(): Map<String, Any> {
        return mapOf("logged_in" to "false")
    }

    override fun userProperties(): Map<String, Any> {
        return mapOf(
            "cna_logged_in" to "false"
        )
    }
}
