/*
 * Reports a fast launch with two properties: the entry page and an onboarding_screen flag.
 */
package com.zennoren.analytics

import com.zennoren.analytics.domain.MixPanelKeys

data class FastLaunchEvent(
    override val eventName: String = "fast_launch",
    val entry: MixPanelKeys.PageType,
    val onboardingScreen: Boolean,
) : DefaultMixpanelEvent {

    /**
     * entry maps to the PageType's type value, not the object.
     */
    override fun eventProperties(): Map<String, Any> = mapOf(
        "entry" to entry.type,
        "onboarding_screen" to onboardingScreen,
    )
}
