package com.zennoren.games

import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.online
import com.zennoren.signIn
import com.zennoren.tap
import com.zennoren.ui.custom_view.CnaAdsView
import com.zennoren.ui.custom_view.GameWebView
import com.zennoren.ui.main.tab.games.GameLandingAdapter
import com.zennoren.ui.main.tab.games.GameLandingItem
import com.zennoren.ui.main.tab.games.GameLandingVH
import java.net.URL
import android.view.View
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.webkit.WebView
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The Games tab lists the data set's games (the games list and config from the stand-in server). */
@RunWith(StandInRunner::class)
class GamesTest {
    /** Starts the program and opens the Games tab, as a reader taps it ([signedIn]: after signing in from Home). */
    private fun openGames(signedIn: Boolean = false): PhoneScreen {
        // Frames follow the program's clock: the game page's loader animates without end until the
        // game reports that it has started, and unpaused frames would run it all at once.
        ShadowChoreographer.setPaused(true)
        PhoneScreen.onboardingDone()
        if (signedIn) online()
        val screen = PhoneScreen()
        // The browser loads each page a games page's web view is given (Robolectric calls back only for the
        // loads after a web view is told so, so it is told when its page's view is made, before the page loads).
        screen.activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                listOf(R.id.wv_content, R.id.game_webview).mapNotNull { v.findViewById<WebView>(it) }
                    .forEach { shadowOf(it).performSuccessfulPageLoadClientCallbacks() }
            }
        }, true)
        assertTrue(screen.runUntil { screen.activity.findViewById<TabLayout>(R.id.tab_layout) != null })
        screen.run(2.0)
        if (signedIn) signIn(screen)
        val tabs = screen.activity.requireViewById<TabLayout>(R.id.tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Games" }.view.performClick()
        assertTrue(screen.runUntil { screen.activity.findViewById<RecyclerView>(R.id.rv_game_landing)?.isShown == true })
        return screen
    }

    private fun destination(screen: PhoneScreen) = screen.activity.findNavController(R.id.fm_container).currentDestination?.id

    /** Taps Daily Word Grid's card on the landing and waits until its page has loaded the game's frame: the page's web view. */
    private fun openWordGrid(screen: PhoneScreen): WebView {
        tapWordGrid(screen)
        val web = { screen.activity.findViewById<WebView>(R.id.wv_content) }
        assertTrue("${destination(screen)} ${screen.visibleText()}", screen.runUntil {
            destination(screen) == R.id.gameDetailsFragment &&
                web()?.let { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("games/word-grid/play") } == true
        })
        return web()!!
    }

    /** Scrolls the landing to Daily Word Grid's card and taps it. */
    private fun tapWordGrid(screen: PhoneScreen) {
        val list = screen.activity.requireViewById<RecyclerView>(R.id.rv_game_landing)
        assertTrue(screen.runUntil { "Daily Word Grid" in screen.visibleText() || list.scrollBy(0, 80).let { false } })
        tap(screen, "Daily Word Grid")
    }

    /** The game's page (or the archive's, [web]) reports a finished puzzle through the web view's bridge, as its script does. */
    private fun finishPuzzle(web: WebView) = (shadowOf(web).getJavascriptInterface("Android") as GameWebView.JsBridge).receiveMessage(
        """{"progress":"puzzleCompleted","title":"Daily","date":"${System.currentTimeMillis()}","timeTaken":"42"}""")

    /** The reader goes back, and lands on the Games tab's landing. */
    private fun backToTheLanding(screen: PhoneScreen) {
        screen.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.runUntil {
            destination(screen) == R.id.mainFragment && screen.activity.findViewById<RecyclerView>(R.id.rv_game_landing)?.isShown == true
        })
    }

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
    }

    /** The header's how-to-play link opens the learn page (its compose content under the games app bar); back leaves it for the landing. */
    @Test
    fun theHowToPlayLinkOpensTheLearnPageAndBackLeavesIt() {
        val screen = openGames()
        val list = screen.activity.requireViewById<RecyclerView>(R.id.rv_game_landing)
        assertTrue(screen.runUntil { list.findViewHolderForAdapterPosition(1) != null })
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_cta)!!.performClick()
        assertTrue(screen.runUntil {
            destination(screen) == R.id.gameLearnFragment &&
                screen.activity.findViewById<ComposeView>(R.id.compose_view)?.let { it.isShown && it.height > 0 } == true
        })
        screen.run(1.0)
        backToTheLanding(screen)
    }

    @Test
    fun aGameCardOpensTheGamesPage() {
        val screen = openGames()
        val web = openWordGrid(screen)
        // The game's page: its title in the games app bar, the game's own frame from the data set,
        // and no loader once the game has started.
        assertTrue(screen.runUntil {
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
        screen.run(1.0)
        backToTheLanding(screen)
    }

    /** A signed-in reader finishes a game: the user data hub records the streak, and the completion page shows it and the badge earned. */
    @Test
    fun finishingAGameRecordsItsStreakAndShowsTheCompletionPage() {
        val screen = openGames(signedIn = true)
        finishPuzzle(openWordGrid(screen))
        assertTrue(screen.runUntil {
            destination(screen) == R.id.gameCompletionFragment &&
                screen.activity.findViewById<ComposeView>(R.id.cv_completion)?.let { composeText(it) }
                    ?.containsAll(listOf("Puzzle complete!", "1 day streak", "New badge unlocked: First Find")) == true
        })
        // The user data hub keeps the reader's streak for the game.
        val stored = URL("${System.getProperty("standin.server")}/standin/user_datahub").readText()
        assertTrue(stored, "\"gameId\":\"word-grid\",\"streakCount\":1" in stored)
        screen.run(1.0)
    }

    /** Back on the landing after a signed-in finish, the game's card shows the stored streak and opens the archive. */
    @Test
    fun aSignedInFinishShowsItsStreakOnTheCardWhichOpensTheArchive() {
        val screen = openGames(signedIn = true)
        finishPuzzle(openWordGrid(screen))
        assertTrue(screen.runUntil { destination(screen) == R.id.gameCompletionFragment })
        backToTheLanding(screen)
        assertTrue(screen.visibleText().toString(), screen.runUntil { "1 day streak" in screen.visibleText() })
        tapWordGrid(screen)
        assertTrue(screen.runUntil { destination(screen) == R.id.gameArchiveFragment })
    }

    /**
     * A signed-out reader who finished today's puzzle goes back to the landing; the game is played today, so its
     * card now opens the archive, and back from the archive lands on the landing again.
     */
    @Test
    fun aPuzzleFinishedTodayMakesItsCardOpenTheArchiveAndBackLandsOnTheLanding() {
        val screen = openGames()
        finishPuzzle(openWordGrid(screen))
        assertTrue(screen.runUntil { destination(screen) == R.id.gameCompletionFragment })
        backToTheLanding(screen)
        tapWordGrid(screen)
        assertTrue(screen.runUntil { destination(screen) == R.id.gameArchiveFragment })
        backToTheLanding(screen)
        screen.run(1.0)
    }

    /** Taps the compose text [text] of [page], as a reader does. */
    private fun tapCompose(page: ComposeView, text: String) {
        ((page as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(false)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** A top story on the completion page opens in the swipe host over the page's top stories. */
    @Test
    fun aTopStoryOnTheCompletionPageOpensIt() {
        val screen = openGames()
        finishPuzzle(openWordGrid(screen))
        val page = { screen.activity.findViewById<ComposeView>(R.id.cv_completion)?.let { composeText(it) }.orEmpty() }
        assertTrue(screen.runUntil { destination(screen) == R.id.gameCompletionFragment && "Top stories" in page() })
        val story = page().let { it[it.indexOf("Top stories") + 1] }
        tapCompose(screen.activity.requireViewById(R.id.cv_completion), story)
        assertTrue("${destination(screen)} ${screen.visibleText()}", screen.runUntil {
            destination(screen) == R.id.articleSwipeFragment && story in screen.visibleText()
        })
        screen.run(1.0)
    }

    /**
     * A game page's "All puzzles" opens the archive; a signed-out reader who finishes an archive puzzle sees the
     * completion page with the sign-in offer and nothing recorded on the user data hub, and View answers goes back
     * to the archive.
     */
    @Test
    fun allPuzzlesOpensTheArchiveWhoseFinishedPuzzleShowsTheCompletionPage() {
        val screen = openGames()
        openWordGrid(screen)
        assertTrue(screen.runUntil { screen.activity.findViewById<View>(R.id.tv_game_archives)?.isShown == true })
        screen.activity.requireViewById<View>(R.id.tv_game_archives).performClick()
        assertTrue(screen.runUntil { destination(screen) == R.id.gameArchiveFragment && screen.activity.findViewById<WebView>(R.id.game_webview) != null })
        val archive = screen.activity.requireViewById<WebView>(R.id.game_webview)
        assertTrue(screen.runUntil { shadowOf(archive).lastLoadDataWithBaseURL?.data?.contains("games/word-grid/archive") == true })
        // Once the browser has loaded the archive's frame (its list of past puzzles), the loader leaves it.
        assertTrue(screen.runUntil { !screen.activity.requireViewById<View>(R.id.cv_loader).isShown })
        // A past puzzle the reader opens there reports its type: the app bar's All puzzles comes back, and it reloads the list.
        val bridge = shadowOf(archive).getJavascriptInterface("Android") as GameWebView.JsBridge
        bridge.receiveMessage("""{"progress":"puzzleLoaded","puzzleType":"daily"}""")
        assertTrue(screen.runUntil { screen.activity.requireViewById<View>(R.id.tv_game_archives).isShown })
        val loads = shadowOf(archive).lastLoadDataWithBaseURL
        screen.activity.requireViewById<View>(R.id.tv_game_archives).performClick()
        assertTrue(screen.runUntil {
            shadowOf(archive).lastLoadDataWithBaseURL !== loads && !screen.activity.requireViewById<View>(R.id.tv_game_archives).isShown &&
                !screen.activity.requireViewById<View>(R.id.cv_loader).isShown
        })
        finishPuzzle(archive)
        val page = { screen.activity.findViewById<ComposeView>(R.id.cv_completion) }
        assertTrue(screen.runUntil {
            destination(screen) == R.id.gameCompletionFragment &&
                page()?.let { composeText(it) }?.containsAll(listOf("Puzzle complete!", "Sign in to keep your streak and earn badges.")) == true
        })
        assertTrue(URL("${System.getProperty("standin.server")}/standin/user_datahub").readText().trim() == "[]")
        tapCompose(page()!!, "View answers")
        assertTrue(screen.runUntil { destination(screen) == R.id.gameArchiveFragment })
        screen.run(1.0)
    }

    /** The games landing's ad row, whose list holds another device's ad first, loads the one for this phone. */
    @Test
    fun theAdRowLoadsTheAdForThisDevice() {
        fun ad(device: String) = com.zennoren.content.model.Advertisement(null, null, null, null, null, null, null, device, null, null, correlator = null)
        val listener = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GameLandingAdapter.OnGameItemClickListener::class.java)) { _, method, args ->
            if (method.name == "onAdLoadRequested") @Suppress("UNCHECKED_CAST") (args[0] as () -> Unit)()
            null
        } as GameLandingAdapter.OnGameItemClickListener
        val context = android.view.ContextThemeWrapper(org.robolectric.RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val holder = GameLandingVH.LeaderAdViewHolder.create(android.widget.FrameLayout(context), listener)
        holder.bindAd(GameLandingItem.GameAdItem(com.zennoren.settings.model.TextSize.MEDIUM, null, listOf(ad("tablet_android"), ad("mobile_android")), true, isLb1Ads = true, isSponsorAd = false))
        assertEquals("mobile_android", holder.itemView.requireViewById<CnaAdsView>(R.id.cna_ads_view).getCNAAds()?.advertisement?.device)
    }
}
