package com.zennoren

import app.navigation4.AppComponent
import com.zennoren.content.model.InfinityComponent
import com.zennoren.content.model.PrimaryTopStories
import com.zennoren.ui.HomeDataViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Instant

/**
 * The Home tab's data (issue 7, job 3) as a returning reader's start leaves it: the edition the start picks, the menus
 * of Home's strip, the home landing's components and its breaking news. (HomeFragment itself joins the build with
 * its pager's pages.)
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
}
