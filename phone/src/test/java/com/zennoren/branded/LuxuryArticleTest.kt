/*
 * Drives the phone UI to check the luxury article screen: opening it from a Home story or from a
 * luxury web link given at launch, its quote row, and its description's text size. Each test marks
 * onboarding done or starts with large text, then switches online and opens the article. It then
 * polls runUntil until the resumed LuxuryArticleFragment shows the expected text, and runs one
 * more second.
 */
package com.zennoren.branded

import android.widget.TextView
import androidx.navigation.findNavController
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.fragments
import com.zennoren.online
import com.zennoren.startWithLargeText
import com.zennoren.settings.model.TextSize
import com.zennoren.tap
import com.zennoren.texts
import com.zennoren.ui.branded.luxury.LuxuryArticleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A luxury story (content origin cnaluxury) tapped on Home opens the luxury article, read from the luxury
 * host (stand-in table luxury_lxarticle); so does a luxury web link given to the launcher.
 */
@RunWith(StandInRunner::class)
class LuxuryArticleTest {
    /**
     * Gives the texts of the resumed LuxuryArticleFragment's view, or an empty list while none is
     * resumed, so the checks stay false until the article is shown.
     */
    private fun shown(screen: PhoneScreen): List<String> =
        fragments(screen.activity.supportFragmentManager).filterIsInstance<LuxuryArticleFragment>()
            .firstOrNull { it.isResumed }?.view?.let { texts(it) }.orEmpty()

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun aLuxuryStoryOnHomeOpensTheLuxuryArticle() {
        PhoneScreen.onboardingDone()
        online()
        val screen = PhoneScreen()
        tap(screen, "A quiet revival of hand-wound watches")
        // The Home story names the luxury site's own nid (4411), whose body only the luxury host has.
        assertTrue(shown(screen).toString(), screen.runUntil {
            // The check needs both a partial match in the body and an exact title, so a title
            // shown before the body loads does not pass.
            shown(screen).any { "A manual calibre asks for a minute" in it } && "A quiet revival of hand-wound watches" in shown(screen)
        })
        screen.run(1.0)
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun aLuxuryArticleShowsItsQuoteRow() {
        PhoneScreen.onboardingDone()
        online()
        val screen = PhoneScreen()
        tap(screen, "A quiet revival of hand-wound watches")
        // Story 4411's body ends with a quote block, which the luxury article shows in its own row.
        assertTrue(shown(screen).toString(), screen.runUntil {
            "Winding it is the ritual, not the chore." in shown(screen)
        })
        screen.run(1.0)
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun aLuxuryLinkOpensItsArticle() {
        PhoneScreen.onboardingDone()
        online()
        // The launcher receives the link itself, so the article is reached through the link's
        // handling and not through Home.
        val screen = PhoneScreen("https://luxury.news-portal.example/beauty/inside-a-perfumers-winter-studio-4412")
        val nav = { screen.activity.findNavController(R.id.fm_container) }
        // The failure message carries the current destination's label and the visible text, which
        // shows where navigation ended if the wait times out.
        assertTrue("${nav().currentDestination?.label} ${screen.visibleText()}", screen.runUntil {
            // Reaching the destination alone does not mean the article has loaded, so the body
            // text is required as well.
            nav().currentDestination?.id == R.id.luxuryArticleFragment && shown(screen).any { "smells of cedar" in it }
        })
        assertTrue("Inside a perfumer's winter studio" in shown(screen))
        screen.run(1.0)
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun aLuxuryArticlesDescriptionShowsTheChosenTextSize() {
        online()
        // Large text is chosen on a first screen. That screen is then taken through pause, stop
        // and destroy, so the new PhoneScreen starts with the saved choice, as a relaunch would.
        var screen = startWithLargeText()
        screen.run(1.0)
        screen.controller.pause().stop().destroy()
        screen = PhoneScreen()
        tap(screen, "A quiet revival of hand-wound watches")
        // Looked up on each call, because the fragment and its view only appear after the tap's
        // navigation completes.
        val description = {
            fragments(screen.activity.supportFragmentManager).filterIsInstance<LuxuryArticleFragment>()
                .firstOrNull { it.isResumed }?.view?.findViewById<TextView>(R.id.tv_description)
        }
        assertTrue(screen.runUntil { description()?.text?.contains("winding their watches") == true })
        screen.run(1.0)
        // Both sides are in pixels: getDimension converts the LARGE size resource to pixels, and
        // TextView.textSize is also in pixels.
        assertEquals(screen.activity.resources.getDimension(TextSize.LARGE.textSizeRes), description()!!.textSize)
    }
}
