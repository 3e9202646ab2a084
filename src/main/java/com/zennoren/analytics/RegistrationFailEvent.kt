/*
 * Reports a failed registration, with its error message as the only event property.
 */
package com.zennoren.analytics

data class RegistrationFailEvent(override val eventName: String = "registration_fail",
                                 val errorMessage: String) : DefaultMixpanelEvent {
    override fun eventProperties() = mapOf(
            "error_message" to errorMessage)
}
