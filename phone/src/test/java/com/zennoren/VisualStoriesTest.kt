package com.zennoren

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.navigation4.AppComponent
import com.zennoren.ui.HomeDataViewModel
import com.zennoren.ui.visual_stories.VisualStoriesActivity
import com.zennoren.ui.visual_stories.VisualStoriesViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A visual story tapped in a landing's visual-stories row: the landing has stored its stories, the
 * story opens on its first page, Continue shows the next page, a last page's Next story opens the
 * next story, and the close button ends the screen.
 */
@RunWith(StandInRunner::class)
class VisualStoriesTest {
    /** The page on screen: the pager's row whose left edge is at the pager's. */
    private fun shownPage(pager: () -> ViewPager2): View? = (pager().getChildAt(0) as RecyclerView).let { rows ->
        (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.left == 0 && it.width > 0 }
    }

    private fun shownTitle(pager: () -> ViewPager2): String? =
        shownPage(pager)?.findViewById<TextView>(R.id.tv_title)?.text?.toString()

    /** Taps the page's button [id] and waits until the page on screen is titled [thenShows]. */
    private fun PhoneScreen.tapAndWait(pager: () -> ViewPager2, id: Int, thenShows: String) {
        shownPage(pager)!!.findViewById<View>(id)!!.performClick()
        assertTrue("shows ${shownTitle(pager)}, not $thenShows", runUntil { shownTitle(pager) == thenShows })
    }

    @Test
    fun aVisualStoryOpenedFromItsLandingShowsItsPagesThenTheNextStories() = runBlocking<Unit> {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val app = RuntimeEnvironment.getApplication() as CnaApplication
        val home = (app.generatedComponent as AppComponent).viewModelFactory().create(HomeDataViewModel::class.java)
        // The Visual Stories landing loads as the landing page loads it, storing its row's stories.
        home.landingRepository.fetchComponents("2601")

        // As SectionLandingFragment's row click: the row's component, its nids and the tapped position.
        screen.activity.startActivity(VisualStoriesActivity.newIntent(
            screen.activity, "c0a10000-0061-4000-8000-000000000061", listOf("3601", "3602"), 0, false, true, null,
        ))
        val intent = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(VisualStoriesActivity::class.java, intent).setup()
        val stories = controller.get()
        val pager = stories.findViewById<ViewPager2>(R.id.visual_stories_list)!!
        fun shownTitle(): String? = shownTitle { pager }
        fun tap(id: Int, thenShows: String): Unit = screen.tapAndWait({ pager }, id, thenShows)

        assertTrue(screen.runUntil { shownTitle() != null })
        assertEquals("Lanterns go up along the river at dusk", shownTitle())

        // The first-use tour covers the story; a tap closes it, then Continue moves to the next page.
        stories.findViewById<View>(R.id.cl_stories_tour)!!.performClick()
        screen.run(0.2)
        tap(R.id.cl_continue, thenShows = "Families fold paper boats for the water")
        assertEquals(1, pager.currentItem)
        // The last page's Next story opens the row's next story, and after the row's last story one the
        // visual-stories list has beyond the row.
        tap(R.id.cl_continue, thenShows = "The last lanterns drift past midnight")
        tap(R.id.cl_next, thenShows = "Stalls open before sunrise")
        tap(R.id.cl_continue, thenShows = "Fishmongers sort the night's catch")
        tap(R.id.cl_continue, thenShows = "Breakfast at the hawker corner")
        tap(R.id.cl_next, thenShows = "Clouds roll in over the tea hills")

        // The close button ends the screen.
        stories.findViewById<View>(R.id.btn_close)!!.performClick()
        assertTrue(stories.isFinishing)
        controller.pause().stop().destroy()
    }

    /** The story screen made again (as a change of theme remakes it) holds the row's stories once: from the row's last
     *  story, Next story opens one beyond the row, not the row's first story again. */
    @Test
    fun aRemadeStoryScreenHoldsTheRowsStoriesOnce() = runBlocking<Unit> {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val app = RuntimeEnvironment.getApplication() as CnaApplication
        val home = (app.generatedComponent as AppComponent).viewModelFactory().create(HomeDataViewModel::class.java)
        home.landingRepository.fetchComponents("2601")
        screen.activity.startActivity(VisualStoriesActivity.newIntent(
            screen.activity, "c0a10000-0061-4000-8000-000000000061", listOf("3601", "3602"), 1, false, true, null,
        ))
        val controller = Robolectric.buildActivity(VisualStoriesActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        fun pager() = controller.get().findViewById<ViewPager2>(R.id.visual_stories_list)!!
        fun shownTitle(): String? = shownTitle(::pager)
        fun tap(id: Int, thenShows: String): Unit = screen.tapAndWait(::pager, id, thenShows)
        assertTrue(screen.runUntil { shownTitle() != null })

        controller.recreate()
        assertTrue(screen.runUntil { shownTitle() == "Stalls open before sunrise" })
        screen.run(1.0)
        controller.get().findViewById<View>(R.id.cl_stories_tour)!!.performClick()
        screen.run(0.2)
        tap(R.id.cl_continue, thenShows = "Fishmongers sort the night's catch")
        tap(R.id.cl_continue, thenShows = "Breakfast at the hawker corner")
        // The story that Next story opens is the first one shown after it.
        shownPage(::pager)!!.findViewById<View>(R.id.cl_next)!!.performClick()
        assertTrue(screen.runUntil { shownTitle().let { it != null && it != "Breakfast at the hawker corner" } })
        assertEquals("Clouds roll in over the tea hills", shownTitle())
        controller.pause().stop().destroy()
    }

    /** A story without frames (its frame list is empty) is reported as opened, and nothing fails. */
    @Test
    fun aStoryWithoutFramesIsReportedWithoutFailing() = runBlocking<Unit> {
        PhoneScreen.onboardingDone()
        PhoneScreen()
        val app = RuntimeEnvironment.getApplication() as CnaApplication
        val factory = (app.generatedComponent as AppComponent).viewModelFactory()
        val landing = factory.create(HomeDataViewModel::class.java).landingRepository
        landing.fetchComponents("2601")
        val story = landing.getStoriesWithVisualStories(listOf("3601")).first()
        factory.create(VisualStoriesViewModel::class.java).onStoryPageChanged(story.copy(visualStories = emptyList()), true, -3)
    }
}
