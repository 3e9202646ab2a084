/*
 * Reports a failed login, sending the error text under the key login_fail.
 */
package com.zennoren.analytics

data class LoginFailEvent(
    override val eventName: String = "login_fail",
    val errorMessage: String
) :
    DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any> {
        return mapOf("login_fail" to errorMessage)
    }
}
