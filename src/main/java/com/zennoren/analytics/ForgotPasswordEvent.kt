/*
 * Reports a forgot-password submission as one boolean property, submit_password, defaulting to
 * true.
 */
package com.zennoren.analytics

data class ForgotPasswordEvent(override val eventName: String = "forgotpassword_submit", val submitPassword: Boolean = true) :
    DefaultMixpanelEvent {

    override fun eventProperties(): Map<String, Any> = mapOf("submit_password" to submitPassword)
}
