package com.zennoren.ui.onboarding.revamp

/** The Mixpanel events of the onboarding carousel, by event name. */
enum class OnBoardingEventType(val eventName: String) {
    ONBOARDING_STEP_VIEWED("onboarding_step_viewed"),
    ONBOARDING_CONTINUE_CLICKED("onboarding_continue_clicked"),
    ONBOARDING_SKIPPED("onboarding_skipped"),
}
