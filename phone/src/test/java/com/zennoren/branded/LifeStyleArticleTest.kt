package com.zennoren.branded

import androidx.navigation.findNavController
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.fragments
import com.zennoren.online
import com.zennoren.tap
import com.zennoren.texts
import com.zennoren.ui.branded.lifestyle.LifeStyleArticleFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A lifestyle story (content origin cnalifestyle) tapped on Home, or a lifestyle web link given to the
 * launcher, opens the lifestyle article, read from the lifestyle host (stand-in table lifestyle_lsarticle).
 */
@RunWith(StandInRunner::class)
class LifeStyleArticleTest {
    private fun shown(screen: PhoneScreen): List<String> =
        fragments(screen.activity.supportFragmentManager).filterIsInstance<LifeStyleArticleFragment>()
            .firstOrNull { it.isResumed }?.view?.let { texts(it) }.orEmpty()

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun aLifestyleStoryOnHomeOpensTheLifestyleArticle() {
        PhoneScreen.onboardingDone()
        online()
        val screen = PhoneScreen()
        tap(screen, "Linen suits built for a wet season")
        // The Home story names the lifestyle site's own nid (4311), whose body only the lifestyle host has.
        assertTrue(shown(screen).toString(), screen.runUntil {
            shown(screen).any { "tightly woven linen" in it } && "Linen suits built for a wet season" in shown(screen)
        })
        assertTrue(shown(screen).toString(), "Buy the weight of the cloth, not the colour of the season." in shown(screen))
        screen.run(1.0)
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun aLifestyleLinkOpensItsArticle() {
        PhoneScreen.onboardingDone()
        online()
        val screen = PhoneScreen("https://lifestyle.news-portal.example/food/a-chefs-guide-to-slow-sunday-breakfasts-4312")
        val nav = { screen.activity.findNavController(R.id.fm_container) }
        assertTrue(screen.runUntil {
            nav().currentDestination?.id == R.id.lifeStyleArticleFragment && shown(screen).any { "Start the rice" in it }
        })
        assertTrue("A chef's guide to slow Sunday breakfasts" in shown(screen))
        screen.run(1.0)
    }
}
