package com.zennoren.branded

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.fragments
import com.zennoren.online
import com.zennoren.tap
import com.zennoren.texts
import com.zennoren.ui.main.video_details.LuxuryVideoDetailsFragment
import com.zennoren.ui.main.watch_details.LifeStyleVideoDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Lifestyle and luxury topic landings: a message-centre message linking to a brand's topic opens that
 * brand's topic landing with its own stories from the brand's host, newest first; its filter narrows them.
 */
@RunWith(StandInRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class BrandedTopicTest {
    @Test
    fun aLifestyleTopicOpensItsLandingAndItsFilterApplies() {
        val screen = openMessage("newscolifestyle://lifestyle.news-portal.example/topic/slow-travel", "Slow travel this week")
        val stories = listOf("Video: packing light for a month by rail", "A week on the night ferries of the inner sea",
            "Walking the old salt road in five days")
        assertTrue(screen.visibleText().toString(), screen.runUntil { stories.all { it in screen.visibleText() } })
        assertTrue("Slow travel" in screen.visibleText())
        assertEquals(stories, screen.visibleText().filter { it in stories })

        // The filter sheet offers the topic's content types (article and video); articles only leaves the two articles.
        filterArticles(screen, 2)
        assertTrue(screen.visibleText().toString(), screen.runUntil { stories[0] !in screen.visibleText() && stories[1] in screen.visibleText() })
        assertTrue(stories[2] in screen.visibleText())
        screen.run(1.0)
    }

    @Test
    fun aLuxuryTopicOpensItsLandingWithItsOwnStories() {
        val screen = openMessage("newscoluxury://luxury.news-portal.example/topic/watchmaking", "Watchmaking this week")
        val stories = listOf("Video: enamel dials under the microscope", "Inside a workshop that still cuts its own gears",
            "The quiet return of the hand-wound dress watch")
        assertTrue(screen.visibleText().toString(), screen.runUntil { stories.all { it in screen.visibleText() } })
        assertTrue("Watchmaking" in screen.visibleText())
        assertEquals(stories, screen.visibleText().filter { it in stories })

        // The luxury sheet offers articles alone; ticked, the video leaves the list.
        filterArticles(screen, 1)
        assertTrue(screen.visibleText().toString(), screen.runUntil { stories[0] !in screen.visibleText() && stories[1] in screen.visibleText() })
        screen.run(1.0)
    }

    /** A brand topic's video story opens that brand's video details with the video its host gives. */
    @Test
    fun aLifestyleTopicsVideoOpensTheLifestyleVideoDetails() {
        val screen = openMessage("newscolifestyle://lifestyle.news-portal.example/topic/slow-travel", "Slow travel this week")
        tap(screen, "Video: packing light for a month by rail")
        assertTrue(screen.runUntil { "One bag, four weeks and eleven trains across the continent." in shown<LifeStyleVideoDetailsFragment>(screen) })
    }

    @Test
    fun aLuxuryTopicsVideoOpensTheLuxuryVideoDetails() {
        val screen = openMessage("newscoluxury://luxury.news-portal.example/topic/watchmaking", "Watchmaking this week")
        tap(screen, "Video: enamel dials under the microscope")
        assertTrue(screen.runUntil { "A dial painter works a single face for three days." in shown<LuxuryVideoDetailsFragment>(screen) })
    }

    private inline fun <reified T : Fragment> shown(screen: PhoneScreen): List<String> =
        fragments(screen.activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed }?.view?.let { texts(it) }.orEmpty()

    /** Opens the landing's sort/filter sheet, which shows [boxes] content types, ticks "Article" and applies it. */
    private fun filterArticles(screen: PhoneScreen, boxes: Int) {
        val root = screen.activity.window.decorView
        find(root, R.id.tv_sort_filter)!!.performClick()
        assertTrue(screen.runUntil { find(root, R.id.bt_apply) != null && boxes(screen).size == boxes })
        boxes(screen).first { it.text.toString() == "Article" }.performClick()
        find(root, R.id.bt_apply)!!.performClick()
    }

    /** Starts the program with one inbox message linking to [url], opens the inbox from the bell and taps it. */
    private fun openMessage(url: String, title: String): PhoneScreen {
        PhoneScreen.onboardingDone()
        online()
        PhoneScreen.putData("inbox_messages", """[{"message_id": "4640", "title": "$title", "message_sent": "2026-12-16T07:30:00Z",
            "unread": true, "extra": {"url": "$url", "category": "Topics"}}]""")
        val screen = PhoneScreen()
        assertTrue(screen.runUntil { "Regional leaders meet on river water sharing" in screen.visibleText() })
        screen.run(2.0)
        find(screen.activity.window.decorView, R.id.iv_notification)!!.performClick()
        tap(screen, title)
        return screen
    }

    private fun boxes(screen: PhoneScreen): List<CheckBox> = all(screen.activity.window.decorView).filterIsInstance<CheckBox>()

    private fun all(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun find(view: View, id: Int): View? = all(view).firstOrNull { it.id == id }
}
