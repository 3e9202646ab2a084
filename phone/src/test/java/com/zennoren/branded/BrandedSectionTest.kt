package com.zennoren.branded

import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.fragments
import com.zennoren.online
import com.zennoren.tap
import com.zennoren.texts
import com.zennoren.ui.branded.section.BrandedSectionLandingFragment
import com.zennoren.ui.branded.lifestyle.LifeStyleArticleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A section of the Lifestyle and of the Luxury edition, opened from an inbox message that links to it. */
@RunWith(StandInRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class BrandedSectionTest {
    @Test
    fun anEditionsMessageOpensItsSectionWithItsOwnStories() {
        PhoneScreen.onboardingDone()
        online()
        // One message per brand, each pointing at a different brand's host, so the two sections
        // come from separate sources.
        PhoneScreen.putData("inbox_messages", """[
            {"message_id": "4221", "title": "Where to eat this weekend", "message_sent": "2026-12-16T08:00:00Z", "unread": true,
             "extra": {"url": "newscolifestyle.news-portal.example/dining"}},
            {"message_id": "4271", "title": "The watches issue", "message_sent": "2026-12-15T08:00:00Z", "unread": true,
             "extra": {"url": "newscoluxury.news-portal.example/watches"}}]""")
        val screen = PhoneScreen()
        assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
        screen.run(2.0)
        // find returns null when the bell is not shown, so the !! fails right away if the bell is
        // hidden.
        find(screen.activity.window.decorView, R.id.iv_notification)!!.performClick()

        tap(screen, "Where to eat this weekend")
        val lifestyle = section(screen, "lifestyle-menu", "Slow breakfasts worth the early start")
        // The section id comes from the section the link resolves to, not from the message id
        // (4221 gives 4201).
        assertEquals("4201", lifestyle.sectionNavArgs.section.id)
        // A luxury story here would mean the Lifestyle section had been filled from the other
        // brand's host.
        assertFalse("Three watches that outlast their owners" in texts(lifestyle.requireView()))

        // Popping the section returns to the inbox, where the second message can be tapped.
        screen.activity.findNavController(R.id.fm_container).popBackStack()
        tap(screen, "The watches issue")
        assertEquals("4251", section(screen, "luxury-menu", "Three watches that outlast their owners").sectionNavArgs.section.id)
        screen.run(1.0)
    }

    /** A Lifestyle section's story opens in the Lifestyle article screen, with the article the lifestyle host gives. */
    @Test
    fun aLifestyleSectionsStoryOpensTheLifestyleArticle() {
        PhoneScreen.onboardingDone()
        online()
        PhoneScreen.putData("inbox_messages", """[{"message_id": "4221", "title": "Where to eat this weekend",
            "message_sent": "2026-12-16T08:00:00Z", "unread": true, "extra": {"url": "newscolifestyle.news-portal.example/dining"}}]""")
        val screen = PhoneScreen()
        assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
        screen.run(2.0)
        find(screen.activity.window.decorView, R.id.iv_notification)!!.performClick()
        tap(screen, "Where to eat this weekend")
        section(screen, "lifestyle-menu", "Slow breakfasts worth the early start")
        tap(screen, "Slow breakfasts worth the early start")
        val article = {
            fragments(screen.activity.supportFragmentManager).filterIsInstance<LifeStyleArticleFragment>().firstOrNull { it.isResumed }
                ?.view?.let { texts(it) }.orEmpty()
        }
        // any with a substring check, because the body text holds more than this sentence.
        assertTrue(screen.runUntil { article().any { "The kopi is poured at six" in it } })
    }

    /** The resumed section landing of that edition, once it shows [story]. */
    private fun section(screen: PhoneScreen, pageType: String, story: String): BrandedSectionLandingFragment {
        // Matching on pageType as well as isResumed stops the landing of the other brand from
        // being taken for this one.
        val page = {
            fragments(screen.activity.supportFragmentManager).filterIsInstance<BrandedSectionLandingFragment>()
                .firstOrNull { it.isResumed && it.pageType == pageType }
        }
        // The story is the assertion message, so a failure names the story that never appeared.
        assertTrue(story, screen.runUntil { page()?.view?.let { texts(it) }.orEmpty().contains(story) })
        return page()!!
    }

    /**
     * The isShown test comes first, so a hidden subtree is skipped even if it holds a view with
     * the wanted id.
     */
    private fun find(view: View, id: Int): View? = when {
        !view.isShown -> null
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), id) }
        else -> null
    }
}
