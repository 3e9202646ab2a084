/*
 * Drives a first-run start through the onboarding pager and checks that skip leads a signed-out
 * reader to the default sign-in screen. The index built with firstRun set opens the onboarding
 * activity. The test then steps the pager through its pages, giving each 1.5 of run time, and goes
 * to page 3 to check its texts before it taps skip.
 */
package com.zennoren.app.jobs

import androidx.viewpager.widget.ViewPager
import com.zennoren.app.LegacyRunner
import com.zennoren.app.LegacyScreen
import com.zennoren.app.R
import com.zennoren.app.opened
import com.zennoren.app.shows
import com.zennoren.app.tap
import com.zennoren.app.ui.main.onboarding.OnBoardingActivity
import com.zennoren.app.ui.main.sso.DefaultSignInActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The first-run pages: a new reader's index opens them; each page shows, and skipping offers sign-in to a signed-out reader. */
@RunWith(LegacyRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OnboardingTest {
    @Test
    fun firstRunWalksThePagesAndSkipOffersSignIn() {
        val index = LegacyScreen(firstRun = true)
        val onboarding = index.activity.opened()
        assertTrue(onboarding is OnBoardingActivity)
        val pager = onboarding.findViewById<ViewPager>(R.id.pager)!!
        // Starts at 1 because the pager opens on page 0. The loop visits each later page the
        // adapter counts, and does nothing when the count is 1 or less.
        for (page in 1 until pager.adapter!!.count) {
            pager.currentItem = page
            index.run(1.5)
        }
        // Page 3's two texts are checked only after the loop has shown every page once.
        pager.currentItem = 3
        assertTrue(index.runUntil { onboarding.shows("Follow the topics you care about") && onboarding.shows("Security") })
        onboarding.tap(R.id.skip_button)
        assertTrue(onboarding.opened() is DefaultSignInActivity)
    }
}
