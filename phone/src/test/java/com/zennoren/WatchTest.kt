package com.zennoren

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import app.feed.items.WatchThumbnailStory
import app.navigation4.NavActions
import app.watch.viewholder.VideoViewHolder
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.ui.main.tab.watch.WatchDirections
import com.zennoren.ui.main.tab.watch.schedule_program.ScheduleProgramFragment
import com.zennoren.ui.main.tab.watch.WatchFragment
import com.zennoren.ui.main.tab.watch.program_landing.WatchProgramLandingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The Watch tab: from a returning reader's start, the Watch tab shows the edition's watch landing (2101)
 * and pages its infinite list.
 */
@RunWith(StandInRunner::class)
class WatchTest {
    /** The Watch tab: the landing's live hero row, then its Latest Videos list. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun theWatchTabShowsTheEditionsWatchLanding() {
        val screen = openWatch()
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
        val screen = openWatch()
        val list = { watch(screen)?.viewBinding?.watchList }
        val stories = { watch(screen)?.adapterOrNull()?.currentList.orEmpty().mapNotNull { (it as? WatchThumbnailStory)?.story?.title } }
        // The first page holds 12 of the list's 13 stories; the 13th comes with the next page.
        assertTrue(screen.runUntil { "Hawker centre reopens after six-month upgrade" in stories() })
        assertFalse("MRT line trial runs begin next month" in stories())
        // One smooth scroll to the end: the list loads its next page once the scroll comes to rest there.
        list()!!.smoothScrollToPosition(list()!!.adapter!!.itemCount - 1)
        assertTrue(screen.runUntil { "MRT line trial runs begin next month" in stories() })
    }

    /** The landing's schedule component feeds the live hero's programmes; a tap on the next one opens the TV schedule. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun theHerosNextProgrammeOpensTheSchedule() {
        val screen = openWatch()
        val next = { watch(screen)?.view?.findViewById<View>(R.id.cl_watch_second) }
        assertTrue(screen.runUntil { next()?.isShown == true && texts(next()!!).any { it.startsWith("Up Next at") } })
        screen.save("watch-hero")
        next()!!.requireViewById<View>(R.id.thumbnail).performClick()
        assertTrue(screen.runUntil {
            fragments(screen.activity.supportFragmentManager).any { it is ScheduleProgramFragment && it.isResumed }
        })
    }

    /**
     * The TV schedule, opened with the landing's schedule file as the hero's next-programme tap opens it: today's
     * programmes under their time slots, and a tap on the next day shows that day's programmes instead.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun theScheduleShowsTheProgrammesOfTheChosenDay() {
        val screen = openWatch()
        watch(screen)!!.findNavController().navigate(WatchDirections.toScheduleProgram("2101", "/static/cnai.json"))
        val schedule = { fragments(screen.activity.supportFragmentManager).filterIsInstance<ScheduleProgramFragment>().firstOrNull { it.isResumed } }
        val shown = { schedule()?.view?.let { texts(it) }.orEmpty() }
        assertTrue(shown().toString(), screen.runUntil { shown().containsAll(listOf("First Look Asia", "Asia Tonight")) })
        assertFalse("Weekend Briefing" in shown())
        val days = { schedule()!!.viewBinding!!.rvDate }
        assertEquals(2, days().adapter!!.itemCount)
        days().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(shown().toString(), screen.runUntil { "Weekend Briefing" in shown() && "Harvest Season" in shown() && "Rice" in shown() })
        assertFalse("First Look Asia" in shown())
    }

    /**
     * The programmes listing (video on demand), opened as a watch row's all-VOD link opens it: the first page of the
     * data set's programmes (24 a page) with the count, and the pager's next page shows the rest.
     */
    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    fun theProgrammesListingLoadsItsNextPage() {
        PhoneScreen.putData("tv_shows", (1..26).joinToString(",", "[", "]") { n ->
            """{"tid": "${3300 + n}", "uuid": "u$n", "name": "Programme ${"%02d".format(n)}", "url": "/watch/p$n", "landing_page": ""}"""
        })
        val screen = openWatch()
        watch(screen)!!.findNavController().navigate(NavActions.toVodListing())
        val shown = { screen.visibleText() }
        assertTrue(screen.runUntil { "Programme 01" in shown() && "Showing 1 - 24 of 26" in shown() })
        assertFalse("Programme 25" in shown())
        tap(screen, "2")
        assertTrue(screen.runUntil { "Programme 26" in shown() && "Showing 25 - 26 of 26" in shown() })
        assertFalse("Programme 01" in shown())
    }

    /**
     * A programme of the programmes listing opens its landing page (its landing_page, 3201): the programme's title and
     * latest episode, then its episodes from its playlist, the season shown being the programme's latest.
     */
    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    fun aProgrammeOpensItsLandingWithItsEpisodes() {
        val screen = openWatch()
        watch(screen)!!.findNavController().navigate(NavActions.toVodListing())
        assertTrue(screen.runUntil { "Asia Tonight" in screen.visibleText() })
        tap(screen, "Asia Tonight")
        val landing = {
            fragments(screen.activity.supportFragmentManager).filterIsInstance<WatchProgramLandingFragment>().firstOrNull { it.isResumed }
        }
        val shown = { landing()?.view?.let { texts(it) }.orEmpty() }
        assertTrue(shown().toString(), screen.runUntil { "Asia Tonight: Harvest" in shown() })
        assertFalse("Money Matters: Chip makers" in shown())
        // An episode row's duration as the server gives it to the phone (1500 s), not raw seconds.
        assertTrue(shown().toString(), "25:00" in shown())
        // Above them the programme's title with its follow button, and its latest episode with the programme's about text.
        assertTrue(shown().toString(), listOf("Asia Tonight", "Follow", "How the river deal was reached",
            "The day's stories from across Asia, every weeknight.").all { it in shown() })
        // The latest episode's player row plays it full screen; the page, paused while the player is in front, stays.
        val list = landing()!!.viewBinding!!.rvWatch
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.first { it is VideoViewHolder }.itemView.performClick()
        val media = shadowOf(screen.activity).nextStartedActivityForResult.intent.getParcelableExtra<FullscreenMedia>("EXTRA_FULLSCREEN_MEDIA")!!
        assertEquals("v3202", media.videoId)
        screen.controller.pause().resume()
        screen.run(1.0)
    }

    /** A programme without seasons or episodes (News at Nine, its landing 3204) still shows its title row. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    fun aProgrammeWithoutSeasonsShowsItsTitle() {
        val screen = openWatch()
        watch(screen)!!.findNavController().navigate(NavActions.toWatchProgramLanding("3204"))
        val landing = {
            fragments(screen.activity.supportFragmentManager).filterIsInstance<WatchProgramLandingFragment>().firstOrNull { it.isResumed }
        }
        val shown = { landing()?.view?.let { texts(it) }.orEmpty() }
        assertTrue(shown().toString(), screen.runUntil { "News at Nine" in shown() && "Follow" in shown() })
        screen.save("watch-programme-no-seasons")
    }

    /** All videos, opened as a watch row's all-videos link opens it: the newest 16 of the catalogue, then the next page. */
    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    fun allVideosLoadsItsNextPage() {
        val screen = openWatch()
        watch(screen)!!.findNavController().navigate(NavActions.toVodAllVideo())
        val shown = { screen.visibleText() }
        assertTrue(shown().toString(), screen.runUntil { "Showing 1 - 16 of 19" in shown() && "News at Nine: 15 December" in shown() })
        // Its durations are seconds, shown as hours and minutes.
        assertTrue(shown().toString(), "30 mins" in shown())
        screen.save("watch-all-videos")
        assertFalse("Deep Sea Stories: The trench" in shown())
        tap(screen, "2")
        assertTrue(shown().toString(), screen.runUntil { "Deep Sea Stories: The trench" in shown() && "Showing 17 - 19 of 19" in shown() })
        assertFalse("News at Nine: 15 December" in shown())
    }

    /** A returning reader's start, then the Watch tab tapped, until its page shows. */
    private fun openWatch(): PhoneScreen {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        screen.run(2.0)
        tap(screen, "Watch")
        assertTrue(screen.runUntil { watch(screen) != null })
        return screen
    }

    private fun watch(screen: PhoneScreen): WatchFragment? =
        fragments(screen.activity.supportFragmentManager).filterIsInstance<WatchFragment>().firstOrNull { it.isResumed }
}
