package com.zennoren

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.viewpager.widget.ViewPager
import app.story.list.LoadMoreFooterAdapter
import app.navigation4.AppComponent
import com.zennoren.content.mapper.getTimeDistance
import com.zennoren.content.model.InfinityComponent
import com.zennoren.content.model.PrimaryTopStories
import com.zennoren.ui.HomeDataViewModel
import com.zennoren.ui.MainActivity
import com.zennoren.ui.main.tab.home.HomeFragment
import com.zennoren.ui.main.tab.home.HomeTopStoriesFragment
import com.zennoren.ui.main.tab.home.section_landing.MainGraphSectionLandingFragment
import com.zennoren.ui.main.tab.home.section_landing.SectionLandingFragment
import com.google.gson.JsonParser
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.Instant

/**
 * The Home feed from a returning reader's start: the Home tab's data (the edition the start picks, the menus of Home's
 * strip, the home landing's components and its breaking news), and Home's section pages as a reader taps them.
 */
@RunWith(StandInRunner::class)
class HomeFeedTest {
    /** The geo-ip country (SG) names no edition's class, so the first international edition, Asia, becomes the home. */
    @Test
    fun aReturningReadersStartPicksTheEditionAndStoresItsMenusAndHomeLanding() = runBlocking {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val app = RuntimeEnvironment.getApplication() as CnaApplication
        val home = (app.generatedComponent as AppComponent).viewModelFactory().create(HomeDataViewModel::class.java)

        assertTrue(screen.runUntil { runBlocking { home.editionRepository.getSelectedEdition() } == "2000" })
        assertTrue(screen.runUntil { runBlocking { home.menuRepository.getMainMenus(0).first() }.isNotEmpty() })
        assertEquals(
            listOf("Top Stories", "Asia", "Business", "Sport", "World"),
            home.menuRepository.getMainMenus(0).first().map { it.title },
        )
        assertTrue(screen.runUntil { runBlocking { home.landingRepository.getComponents("2000").first() }.isNotEmpty() })
        val components = home.landingRepository.getComponents("2000").first()
        assertEquals("3101", components.filterIsInstance<PrimaryTopStories>().single().stories.first().id)
        assertEquals(1, components.filterIsInstance<InfinityComponent>().size)
        // The breaking-news bar's item: the one for the Asia edition, not the International one.
        val news = { runBlocking { home.breakingNewsRepository.getBreakingNews(Instant.now()).first() } }
        assertTrue(screen.runUntil { news().isNotEmpty() })
        assertEquals(listOf("3001"), news().map { it.storyId })
    }

    /** Home's first page: the breaking-news bar, then the home landing's stories in its components' order. */
    @Test
    @Config(qualifiers = "w360dp-h3400dp")
    fun homeShowsTheHomeLandingsComponentsBelowTheBreakingNewsBar() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val shown = {
            fragments(screen.activity.supportFragmentManager).filterIsInstance<HomeTopStoriesFragment>()
                .firstOrNull { it.isResumed }?.view?.let { texts(it) }.orEmpty()
        }
        val order = listOf(
            "Breaking Heavy rain closes two expressways during the morning rush",
            "Regional leaders meet on river water sharing", // top stories
            "Typhoon season arrives early across the north", // more from Asia
            "Latest News", "Port city opens its first floating solar farm", // the infinite list
        )
        screen.runUntil { shown().map { it.trim() }.containsAll(order) }
        val texts = shown().map { it.trim() }
        assertTrue(texts.toString(), texts.containsAll(order))
        assertEquals(texts.toString(), order, texts.filter { it in order })
    }

    /** Asia's page: scrolled to the end, its infinite list adds the next page of stories. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun scrollingToTheEndLoadsTheInfiniteListsNextPage() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        tap(screen, "Asia")
        assertTrue(screen.runUntil { "Latest in Asia" in pageText(screen, "2002") })
        val list = page(screen, "2002")!!.viewBinding!!.rvComponent
        val before = list.adapter!!.itemCount
        assertTrue(screen.runUntil { list.smoothScrollToPosition(list.adapter!!.itemCount - 1); list.adapter!!.itemCount > before })
        screen.run(1.0)
        // The list's first page holds 12 of its 20 stories: the second page adds a row for each of the other 8.
        assertEquals(before + 8, list.adapter!!.itemCount)
    }

    /** Asia's infinite list's view-more opens the Business landing over the tabs (NavActions.toSectionLanding). */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun viewMoreOpensThatSectionsLanding() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        tap(screen, "Asia")
        assertTrue(screen.runUntil { "Latest in Asia" in pageText(screen, "2002") })
        val list = page(screen, "2002")!!.viewBinding!!.rvComponent
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        tap(screen, "More business news")
        val landing = { fragments(screen.activity.supportFragmentManager).filterIsInstance<MainGraphSectionLandingFragment>().firstOrNull { it.isResumed } }
        assertTrue(screen.runUntil { landing()?.view?.let { texts(it) }.orEmpty().contains("Central bank holds rates steady") })
        assertEquals("2003", landing()!!.sectionNavArgs.section.id)
    }

    /** Business in Home's section strip opens Business's landing as the pager's page, with its own stories. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aSectionInHomesStripShowsItsLandingsStories() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        tap(screen, "Business")
        assertTrue(screen.runUntil { "Central bank holds rates steady" in pageText(screen, "2003") })
        val shown = pageText(screen, "2003")
        assertTrue(shown.toString(), "Retail sales climb ahead of the holidays" in shown)
        assertFalse(shown.toString(), "Typhoon season arrives early across the north" in shown)
    }

    /** A tablet's grid asks each row of a landing for its span: Business without a page title above its first row. */
    @Test
    fun eachRowOfALandingWithoutATitleHasASpan() {
        val landings = JsonParser.parseString(URL("${System.getProperty("standin.server")}/standin/landings").readText()).asJsonArray
        landings.map { it.asJsonObject }.first { it["id"].asString == "2003" }.addProperty("title", "")
        PhoneScreen.putData("landings", landings.toString())
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        tap(screen, "Business")
        assertTrue(screen.runUntil { "Central bank holds rates steady" in pageText(screen, "2003") })
        // Its two rows, one for each of its sections, each take half the tablet's row of 12.
        assertEquals(listOf(6, 6), (0..1).map { page(screen, "2003")!!.getSpanSize(it) })
    }

    /** Sport's landing has no sections: its page ends loading with its title row alone, and no retry prompt. */
    @Test
    fun anEmptyLandingShowsAnEmptyPage() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        tap(screen, "Sport")
        assertTrue(screen.runUntil { page(screen, "2004")?.viewBinding?.loadingView?.isShown == false })
        // Its one row is the landing's title (its TitleComponent): no component rows.
        assertTrue(screen.runUntil { page(screen, "2004")!!.viewBinding!!.rvComponent.adapter!!.itemCount == 1 })
        screen.run(1.0)
        assertEquals(listOf("Sport"), pageText(screen, "2004"))
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    /** The geo-ip country's edition (Malaysia) has no add-section landing; Home shows its landing's stories. */
    @Test
    fun anEditionWithoutAnAddSectionLandingShowsItsLandingsStories() {
        PhoneScreen.putData("geo", """{"country": "MY"}""")
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        assertTrue(screen.visibleText().toString(), screen.runUntil { "Rice harvest beats forecasts after steady rains" in screen.visibleText() })
        assertTrue(screen.visibleText().toString(), "Top Stories" in screen.visibleText())
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        screen.save("home-edition-my")
    }

    /** The live top story's live blog (live_events) brings its key points, not its other updates, to Home. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLiveTopStoryShowsItsLiveBlogsKeyPoints() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        // The page asks for them as soon as it shows the top story, then each minute.
        val shown = screen.runUntil { "Talks resume after a short break" in screen.visibleText() }
        assertTrue(screen.visibleText().toString(), shown)
        assertTrue("Draft agreement circulated" in screen.visibleText())
        assertFalse("Ministers arrive for the second day" in screen.visibleText())
        screen.save("home-live-key-points")
    }

    /** Home's and a section's article rows show how long ago their stories are dated, and no running time. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun articleRowsShowHowLongAgoTheirStoriesAreDatedAndNoRunningTime() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        // The stories' changed_date: Typhoon's (3102, More from Asia) 10:07 and Central bank's (3135) 09:00 on 15 Dec, Singapore time.
        val typhoon = getTimeDistance(Instant.parse("2026-12-15T02:07:00Z"), Instant.now())
        screen.runUntil { typhoon in screen.visibleText() }
        screen.save("home-time-ago")
        assertTrue(screen.visibleText().toString(), typhoon in screen.visibleText())
        assertFalse(screen.visibleText().toString(), "00:00" in screen.visibleText())
        assertEquals(emptyList<String>(), textsThatMeet(screen.activity.window.decorView))
        tap(screen, "Business")
        val bank = getTimeDistance(Instant.parse("2026-12-15T01:00:00Z"), Instant.now())
        assertTrue(pageText(screen, "2003").toString(), screen.runUntil { bank in pageText(screen, "2003") })
        assertFalse(pageText(screen, "2003").toString(), "00:00" in pageText(screen, "2003"))
    }

    /** Home restored in another UI mode (a switch to night) sets its pager up once, with its listeners once. */
    @Test
    fun homeRestoredInAnotherUiModeIsSetUpOnce() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        fun listeners(activity: MainActivity) = fragments(activity.supportFragmentManager).filterIsInstance<HomeFragment>()
            .firstOrNull { it.isResumed }?.viewBinding?.homeViewPager
            ?.let { (ViewPager::class.java.getDeclaredField("mOnPageChangeListeners").apply { isAccessible = true }.get(it) as List<*>).size }
        assertTrue(screen.runUntil { listeners(screen.activity) != null })
        val before = listeners(screen.activity)
        val state = Bundle().also { screen.controller.pause().saveInstanceState(it).stop().destroy() }
        RuntimeEnvironment.setQualifiers("+night")
        val restored = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup(state).get()
        assertTrue(screen.runUntil { listeners(restored) != null })
        assertEquals(before, listeners(restored))
    }

    /** Back from Business's landing, Asia's page has one loading footer below its infinite list, not one more. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aPageShownAgainKeepsOneLoadingFooter() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        tap(screen, "Asia")
        assertTrue(screen.runUntil { "Latest in Asia" in pageText(screen, "2002") })
        val list = page(screen, "2002")!!.viewBinding!!.rvComponent
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        tap(screen, "More business news")
        assertTrue(screen.runUntil { fragments(screen.activity.supportFragmentManager).any { it is MainGraphSectionLandingFragment && it.isResumed } })
        val footers = { (page(screen, "2002")?.viewBinding?.rvComponent?.adapter as? ConcatAdapter)?.adapters.orEmpty().filterIsInstance<LoadMoreFooterAdapter>().size }
        screen.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.runUntil { footers() > 0 })
        screen.run(3.0)
        assertEquals(1, footers())
    }

    /** Home's pager page that shows the landing [id], once it is the page on screen. */
    private fun page(screen: PhoneScreen, id: String): SectionLandingFragment? =
        fragments(screen.activity.supportFragmentManager).filterIsInstance<SectionLandingFragment>()
            .firstOrNull { it.isResumed && it.sectionNavArgs.section.id == id }

    private fun pageText(screen: PhoneScreen, id: String): List<String> =
        page(screen, id)?.view?.let { texts(it) }.orEmpty()
}
