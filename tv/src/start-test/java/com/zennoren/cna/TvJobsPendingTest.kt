package com.zennoren.cna

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.zennoren.cna.screen.agesignal.AgeSignalBlockedActivity
import com.zennoren.cna.screen.details.DetailsActivity
import com.zennoren.cna.screen.home.HomeActivity
import com.zennoren.cna.screen.homeplayer.PlayerActivity
import com.zennoren.cna.screen.login.LoginActivity
import com.zennoren.cna.screen.showsearch.ui.ShowsSearchActivity
import com.zennoren.cna.screen.splash.TvAuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The rail's entries open their screens (waits here: the Live TV entry puts the live banner
 * fragment straight on the home screen, and that fragment takes its view models from a parent
 * fragment it does not have there).
 */
@RunWith(StandInRunner::class)
@Config(qualifiers = "w960dp-h540dp-xhdpi")
class TvJobsPendingTest {

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Clicks what shows [text] (the whole text, or a part of it with [part]), as the remote's OK on it would. */
    private fun click(screen: TvScreen, text: String, part: Boolean = false) {
        var view: View? = views(screen.activity.window.decorView)
            .first { it is TextView && if (part) it.text.toString().contains(text) else it.text.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** Lets the program run until [done]; fails with what the screen shows if it never holds. */
    private fun waitFor(screen: TvScreen, what: String, done: () -> Boolean) {
        val ok = screen.runUntil(done)
        assertTrue("$what; the screen shows ${seen(screen)}", ok)
    }

    private fun shows(screen: TvScreen, text: String) = screen.visibleText().any { it.contains(text) }

    /** What the screen shows, for a failure's message. */
    private fun seen(screen: TvScreen) = "${screen.activity.javaClass.simpleName}: ${screen.visibleText().take(40)}"

    /** The home screen, once its intro has played. */
    private fun home(): TvScreen {
        val screen = TvScreen(activity = HomeActivity::class.java.name)
        waitFor(screen, "the end of the intro") { screen.activity.requireViewById<View>(R.id.iv_splash_video).visibility == View.GONE }
        return screen
    }

    @Test
    fun eachRailEntryOpensItsScreenWithItsData() {
        val screen = home()
        waitFor(screen, "the home rows") { shows(screen, "News at Nine: 15 December") }
        val home = screen.activity as HomeActivity

        home.requireViewById<View>(R.id.cll_tv_schedule_view).performClick()
        waitFor(screen, "TV schedule") { shows(screen, "Deep Sea Stories") && shows(screen, "Cameras reach the deepest point of the sea.") }
        home.requireViewById<View>(R.id.cll_shows_view).performClick()
        waitFor(screen, "shows") { shows(screen, "Money Matters") }
        home.requireViewById<View>(R.id.cll_live_tv).performClick()
        waitFor(screen, "live TV") { shows(screen, "News at Nine") }
        home.requireViewById<View>(R.id.cll_search_view).performClick()
        waitFor(screen, "search") { home.rlLeftMenu.currentSelected == 11 && home.currentFragment?.isResumed == true }
        home.requireViewById<View>(R.id.cll_home_view).performClick()
        waitFor(screen, "home") { shows(screen, "Latest Episodes") }
    }
}
