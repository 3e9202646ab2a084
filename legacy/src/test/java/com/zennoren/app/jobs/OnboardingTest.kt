package com.zennoren.app.jobs

import com.zennoren.app.LegacyRunner
import com.zennoren.app.LegacyScreen
import com.zennoren.app.R
import com.zennoren.app.opened
import com.zennoren.app.tap
import com.zennoren.app.ui.main.sso.DefaultSignInActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The first-run pages: skipping them offers sign-in to a signed-out reader. */
@RunWith(LegacyRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OnboardingTest {
    @Test
    fun skipOffersSignIn() {
        val onboarding = LegacyScreen("com.zennoren.app.ui.main.onboarding.OnBoardingActivity")
        assertTrue(onboarding.runUntil { onboarding.activity.findViewById<android.view.View>(R.id.skip_button)?.isShown == true })
        onboarding.activity.tap(R.id.skip_button)
        assertTrue(onboarding.activity.opened() is DefaultSignInActivity)
    }
}
