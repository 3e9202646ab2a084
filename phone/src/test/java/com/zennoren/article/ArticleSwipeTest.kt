package com.zennoren.article

import com.zennoren.PhoneScreen
import com.zennoren.StandInRunner
import com.zennoren.fragments
import com.zennoren.tap
import com.zennoren.texts
import com.zennoren.ui.main.details.article.ArticleFragment
import com.zennoren.ui.main.details.article_swipe.ArticleSwipeFragment
import app.binding.DetailsPagerBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A story tapped on Home opens the swipe host on its article, and a swipe moves to the next and
 * previous stories of Home's top stories (the primary then the secondary component's stories).
 */
@RunWith(StandInRunner::class)
class ArticleSwipeTest {
    @Test
    // Tall enough that the secondary stories stand on screen below the top story's live key points.
    @Config(qualifiers = "w360dp-h2400dp")
    fun aStoryTappedOnHomeOpensInTheSwipeHostAndSwipesThroughHomesStories() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        tap(screen, "Typhoon season arrives early across the north")
        val host = { fragments(screen.activity.supportFragmentManager).filterIsInstance<ArticleSwipeFragment>().firstOrNull { it.isResumed } }
        val pager = { (host()?.viewBinding as? DetailsPagerBinding)?.detailsPager }
        // The page shown is the resumed article (the pager resumes only its current page).
        val shown = {
            host()?.let { h -> fragments(h.childFragmentManager).filterIsInstance<ArticleFragment>().firstOrNull { it.isResumed } }
                ?.view?.let { texts(it) }.orEmpty()
        }
        assertTrue(shown().toString(), screen.runUntil { "Typhoon season arrives early across the north" in shown() })
        val start = pager()!!.currentItem

        // A swipe as a finger drags: the pager settles on the next page as frames are drawn (computeScroll); Robolectric
        // draws none, so each step advances the settling scroll as a drawn frame would.
        fun swipe(by: Float, title: String) {
            val view = pager()!!
            view.beginFakeDrag()
            view.fakeDragBy(by * view.width)
            view.endFakeDrag()
            assertTrue(shown().toString(), screen.runUntil { pager()!!.computeScroll(); title in shown() })
        }
        swipe(-0.6f, "Night trains return between three capitals")
        assertEquals(start + 1, pager()!!.currentItem)
        swipe(0.6f, "Typhoon season arrives early across the north")
        assertEquals(start, pager()!!.currentItem)
        screen.run(1.0)
    }
}
