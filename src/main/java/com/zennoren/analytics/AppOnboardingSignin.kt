/*
 * Onboarding sign-in event. It sends the login method's type string as login_method and records
 * the chosen feed topics in user properties.
 */
package com.zennoren.analytics

import com.zennoren.analytics.domain.MixPanelKeys

data class AppOnboardingSignin(
    override val eventName: String = "app_onboarding_signin",
    val loginMethod: MixPanelKeys.AuthenticationSource,
    val myfeedTopics: List<String>
) : DefaultMixpanelEvent {

    override fun eventProperties(): Map<String, Any> {
        return mapOf("login_method" to loginMethod.type)
    }

    override fun userProperties(): Map<String, Any> {
        // cna_myfeed_user is sent as the string "true", not as a Boolean.
        return mapOf("cna_myfeed_user" to "true", "cna_myfeed_topics" to myfeedTopics)
    }
}
