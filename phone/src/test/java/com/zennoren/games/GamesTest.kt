package com.zennoren.games

import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.tap
import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The Games tab lists the data set's games (the games list and config from the stand-in server). */
@RunWith(StandInRunner::class)
class GamesTest {
    /** Starts the program and opens the Games tab, as a reader taps it. */
    private fun openGames(): PhoneScreen {
        // Frames follow the program's clock: the game page's loader animates without end until the
        // game reports that it has started, and unpaused frames would run it all at once.
        ShadowChoreographer.setPaused(true)
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        assertTrue(screen.runUntil { screen.activity.findViewById<TabLayout>(R.id.tab_layout) != null })
        screen.run(2.0)
        val tabs = screen.activity.requireViewById<TabLayout>(R.id.tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Games" }.view.performClick()
        assertTrue(screen.runUntil { screen.activity.findViewById<RecyclerView>(R.id.rv_game_landing)?.isShown == true })
        return screen
    }

    private fun destination(screen: PhoneScreen) = screen.activity.findNavController(R.id.fm_container).currentDestination?.id

    @Test
    fun theGamesTabListsTheDataSetsGames() {
        val screen = openGames()
        val list = screen.activity.requireViewById<RecyclerView>(R.id.rv_game_landing)
        // Grouped by type: each type's description heads its games; a signed-out reader is offered sign-in.
        val seen = mutableSetOf<String>()
        assertTrue(seen.toString(), screen.runUntil {
            seen += screen.visibleText()
            list.scrollBy(0, 80)
            seen.containsAll(listOf("Keep your streak", "Find the hidden words", "Daily Word Grid", "Puzzles with numbers", "Number Climb"))
        })
        // The header's how-to-play link opens the learn page (its compose content under the games app bar).
        list.scrollToPosition(0)
        assertTrue(screen.runUntil { list.findViewHolderForAdapterPosition(1) != null })
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_cta)!!.performClick()
        assertTrue(screen.runUntil {
            destination(screen) == R.id.gameLearnFragment &&
                screen.activity.findViewById<ComposeView>(R.id.compose_view)?.let { it.isShown && it.height > 0 } == true
        })
    }

    @Test
    fun aGameCardOpensTheGamesPage() {
        val screen = openGames()
        val list = screen.activity.requireViewById<RecyclerView>(R.id.rv_game_landing)
        assertTrue(screen.runUntil { "Daily Word Grid" in screen.visibleText() || list.scrollBy(0, 80).let { false } })
        tap(screen, "Daily Word Grid")
        // The browser loads each page the game's web view is given, and the game then starts.
        assertTrue(screen.runUntil { screen.activity.findViewById<WebView>(R.id.wv_content) != null })
        shadowOf(screen.activity.requireViewById<WebView>(R.id.wv_content)).performSuccessfulPageLoadClientCallbacks()
        // The game's page: its title in the games app bar, the game's own frame from the data set,
        // and no loader once the game has started.
        assertTrue(screen.runUntil {
            val web = screen.activity.requireViewById<WebView>(R.id.wv_content)
            screen.activity.findViewById<TextView>(R.id.tv_game_title)?.takeIf { it.isShown }?.text == "Daily Word Grid" &&
                shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("games/word-grid/play") == true &&
                !screen.activity.requireViewById<View>(R.id.cv_loader).isShown
        })
    }

    /** The texts a page's compose content shows. */
    private fun composeText(page: ComposeView): List<String> =
        ((page as ViewGroup).getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(false).orEmpty()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun aGameCardsBadgesOpenItsBadgesPage() {
        val screen = openGames()
        val list = screen.activity.requireViewById<RecyclerView>(R.id.rv_game_landing)
        assertTrue(screen.runUntil { "Daily Word Grid" in screen.visibleText() || list.scrollBy(0, 80).let { false } })
        val card = (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> row.findViewById<TextView>(R.id.tv_title)?.text?.toString() == "Daily Word Grid" }
        card.findViewById<View>(R.id.bv_badge_label)!!.performClick()
        // The game's badges from the games config: its heading, then each badge with its day streak.
        assertTrue(screen.runUntil {
            destination(screen) == R.id.belvoDorFragment &&
                screen.activity.findViewById<ComposeView>(R.id.compose_view)?.takeIf { it.isShown }?.let { composeText(it) }
                    ?.containsAll(listOf("Word Grid badges", "First Find", "1 day streak", "Word Week", "7 day streak")) == true
        })
    }
}
