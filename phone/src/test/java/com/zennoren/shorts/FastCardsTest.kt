package com.zennoren.shorts

import androidx.viewpager2.widget.ViewPager2
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.fragments
import com.zennoren.online
import com.zennoren.ui.main.short_forms.ShortFormFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Home's Fast button opens the Fast cards of the edition's Fast landing: the welcome card, then
 * one card per story.
 */
@RunWith(StandInRunner::class)
class FastCardsTest {
    @Test
    fun homesFastButtonOpensTheCardsWithTheLandingsStories() {
        PhoneScreen.onboardingDone()
        online()
        val screen = PhoneScreen()
        assertTrue(screen.runUntil { screen.activity.findViewById<android.view.View>(R.id.btn_fast)?.isShown == true })
        screen.activity.findViewById<android.view.View>(R.id.btn_fast)!!.performClick()

        val fastPager = {
            fragments(screen.activity.supportFragmentManager).filterIsInstance<ShortFormFragment>().firstOrNull()
                ?.view?.findViewById<ViewPager2>(R.id.view_pager)
        }
        assertTrue(screen.runUntil { (fastPager()?.adapter?.itemCount ?: 0) > 2 })
        // The welcome card comes first; the stories follow (a failed load shows two pages: welcome and error).
        assertTrue(screen.runUntil { "Welcome to Fast" in screen.visibleText() })
        screen.run(1.0)
    }
}
