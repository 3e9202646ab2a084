/*
 * Taps a Today edition story on Home and polls until the resumed TodayArticleFragment shows the
 * story's exact title and a text containing the start of its body.
 */
package com.zennoren.branded

import com.zennoren.PhoneScreen
import com.zennoren.StandInRunner
import com.zennoren.fragments
import com.zennoren.online
import com.zennoren.tap
import com.zennoren.texts
import com.zennoren.ui.branded.today.TodayArticleFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A Today edition story (content origin cnatoday) tapped on Home opens the Today article. */
@RunWith(StandInRunner::class)
class TodayArticleTest {
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun aTodayStoryOnHomeOpensTheTodayArticleWithItsTitleAndBody() {
        PhoneScreen.onboardingDone()
        online()
        val screen = PhoneScreen()
        tap(screen, "Hawker centres trial a reusable bowl scheme")
        // Evaluated again on each poll, giving an empty list until the article fragment is resumed
        // with a view.
        val shown = {
            fragments(screen.activity.supportFragmentManager).filterIsInstance<TodayArticleFragment>()
                .firstOrNull { it.isResumed }?.view?.let { texts(it) }.orEmpty()
        }
        assertTrue(shown().toString(), screen.runUntil {
            "Hawker centres trial a reusable bowl scheme" in shown() && shown().any { "Twelve stalls at two hawker centres" in it }
        })
        screen.run(1.0)
    }
}
