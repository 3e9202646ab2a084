package com.zennoren

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.feed.items.WatchThumbnailStory
import com.zennoren.ui.main.tab.watch.WatchFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Issue 12, the Watch tab: from a returning reader's start, the Watch tab shows the edition's watch landing (2101)
 * and pages its infinite list.
 */
@RunWith(StandInRunner::class)
class WatchTest {
    /** The Watch tab: the landing's live hero row, then its Latest Videos list. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun theWatchTabShowsTheEditionsWatchLanding() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        screen.run(2.0)
        tap(screen, "Watch")
        val shown = { watch(screen)?.view?.let { texts(it) }.orEmpty().map { it.trim() } }
        val order = listOf(
            "How the river deal was reached", "Markets close higher on trade hopes", "Inside the new metro line",
        )
        screen.runUntil { shown().containsAll(order) }
        assertTrue(shown().toString(), shown().containsAll(order))
    }

    /** The landing's infinite list: scrolled to the end, the Watch tab adds the list's next page of stories. */
    @Test
    fun scrollingToTheEndLoadsTheNextPageOfTheWatchList() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        screen.run(2.0)
        tap(screen, "Watch")
        val list = { watch(screen)?.viewBinding?.watchList }
        val stories = { watch(screen)?.adapterOrNull()?.currentList.orEmpty().mapNotNull { (it as? WatchThumbnailStory)?.story?.title } }
        // The first page holds 12 of the list's 13 stories; the 13th comes with the next page.
        assertTrue(screen.runUntil { "Hawker centre reopens after six-month upgrade" in stories() })
        assertFalse("MRT line trial runs begin next month" in stories())
        // One smooth scroll to the end: the list loads its next page once the scroll comes to rest there.
        list()!!.smoothScrollToPosition(list()!!.adapter!!.itemCount - 1)
        assertTrue(screen.runUntil { "MRT line trial runs begin next month" in stories() })
    }

    private fun watch(screen: PhoneScreen): WatchFragment? =
        fragments(screen.activity.supportFragmentManager).filterIsInstance<WatchFragment>().firstOrNull { it.isResumed }
}
