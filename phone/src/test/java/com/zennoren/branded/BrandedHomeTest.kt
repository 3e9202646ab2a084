package com.zennoren.branded

import com.google.android.material.tabs.TabLayout
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.fragments
import com.zennoren.startInEdition
import com.zennoren.texts
import com.zennoren.textsThatMeet
import com.zennoren.ui.branded.BrandedHomeTopStoriesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The International edition's Lifestyle, Luxury and Today menus are pages of Home's strip, each its brand's
 * own home (BrandedHomeTopStoriesFragment) with its landing's stories. A branded landing of the data set
 * answers its brand's host alone, so its stories show only when the page asks that host.
 */
@RunWith(StandInRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrandedHomeTest {
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun theLifestyleTabShowsTheLifestyleLandingFromItsHost() = opensHome(
        "Lifestyle", "lifestyle-menu", "A chef's guide to hawker stalls worth queueing for", "How to build a calmer evening routine",
        // The branded component rows: the entertainment block (title row, lead and list story) and the
        // latest-news row (label and pager)
        "Entertainment", "A film festival screening under open skies", "An indie band playing every night market", "Latest",
        // The video list's row, its category over its title
        "Craft", "A potter fires her first wood kiln",
    )

    @Test
    fun theLuxuryTabShowsTheLuxuryLandingFromItsHost() = opensHome(
        "Luxury", "luxury-menu", "A watchmaker who restores century-old clocks", "A collector's first vintage car",
    )

    @Test
    fun theTodayTabShowsTheTodayLanding() = opensHome(
        // the Today landing's top stories (top_stories_ss) are a featured story over a strip of thumbnails
        "Today", "today-menu", "Why more young people are choosing trade jobs", "A neighbourhood growing its own vegetables",
    )

    private fun opensHome(tab: String, pageType: String, vararg stories: String) {
        val screen = startInEdition("International")
        val tabs = { screen.activity.findViewById<TabLayout>(R.id.home_tab_layout) }
        val tabOf = { tabs()?.let { t -> (0 until t.tabCount).map { t.getTabAt(it)!! }.firstOrNull { it.text == tab } } }
        assertTrue(screen.runUntil { tabOf() != null })
        tabOf()!!.view.performClick()
        val page = {
            fragments(screen.activity.supportFragmentManager).filterIsInstance<BrandedHomeTopStoriesFragment>().firstOrNull { it.isResumed }
        }
        assertTrue(screen.runUntil { page()?.view?.let { texts(it) }.orEmpty().containsAll(stories.toList()) })
        assertEquals(pageType, page()!!.pageModel.pageType)
        // The brand's page shows its own landing alone, not the edition's home stories.
        assertFalse(texts(page()!!.requireView()).contains("Regional leaders meet on river water sharing"))
        screen.save("branded-$tab")
        assertEquals(emptyList<String>(), textsThatMeet(page()!!.requireView()))
        screen.run(1.0)
    }
}
