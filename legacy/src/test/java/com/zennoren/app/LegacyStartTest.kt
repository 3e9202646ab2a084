package com.zennoren.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The older phone program's start: the index opens on the top stories the data set leads with. */
@RunWith(LegacyRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LegacyStartTest {
    @Test
    fun indexOpensOnTheTopStoriesWithTheirSections() {
        val screen = LegacyScreen()
        // legacy_index: top stories 1001, 1002 (section Asia) and 1003 (Business), then the breaking news
        assertTrue(screen.runUntil { "Budget report published" in screen.visibleText() })
        val text = screen.visibleText()
        val stories = listOf("Harbour city opens new ferry line", "Flood defences in pictures", "Budget report published")
        assertTrue(text.toString(), stories.all { it in text })
        assertTrue(text.toString(), text.indexOf("Asia") < text.indexOf(stories[0]) && "Business" in text)
        assertTrue(text.toString(), "Ferry service expands to all islands" in text)
    }
}
