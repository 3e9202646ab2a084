package com.zennoren.app.ui.main.onboarding;

/**
 * Marker for onboarding pages that show the sign-in button.
 */
interface IsSignInFeature {
}
