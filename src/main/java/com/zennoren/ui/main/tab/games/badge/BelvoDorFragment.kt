/*
 * Shows a Compose badge list for one game inside a games-tab fragment. Its navigation arguments
 * are read lazily through ArgumentsProvider. onViewCreated hides the title, puzzles and archives
 * views in the app bar, shows the more-games view and sets the Compose content. onResume and
 * onPause toggle the shared paused flag. pageTracked gates the page-view analytics so that each
 * resume sends them at most once.
 */
package com.zennoren.ui.main.tab.games.badge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameArchivesBinding
import databinding.GameFragmentGameLearnBinding as GameComposeFragmentBinding
import app.belvodor.BelvoDorList
import gameentry.GameDetailArgs as BelvoDorViewModel
import app.theme.AppTheme
import app.util.removeWhitespace
import com.zennoren.analytics.GameBadgesPageViewed
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.tab.games.GamesTabFragment

class BelvoDorFragment : GamesTabFragment<GameComposeFragmentBinding>() {
    /**
     * Cleared on every pause, so the next resume tracks the page again.
     */
    private var pageTracked = false
    /**
     * The Bundle is fetched and checked only when value is first read, not when the fragment is
     * constructed.
     */
    private val gameViewModelLazy = NavArgsLazy(BelvoDorViewModel::class, ArgumentsProvider(this))

    val badgeArgs
        get() = gameViewModelLazy.value

    override fun getRecyclerViews(): List<RecyclerView>? = null

    override fun getBodyBinding(): GameArchivesBinding? = viewBinding?.gameAppBar

    override fun dismissMenu() {
        // Do nothing
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return GameComposeFragmentBinding.inflate(inflater, container, false).root
    }

    override fun onPause() {
        // The paused flag is set before super.onPause and cleared after super.onResume.
        mainUiViewModel.setPaused(true)
        super.onPause()
        pageTracked = false
    }

    override fun onResume() {
        super.onResume()
        mainUiViewModel.setPaused(false)
        trackPageView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.run {
            gameAppBar.tvGameTitle.visibility = View.GONE
            gameAppBar.ivAllPuzzles.visibility = View.GONE
            gameAppBar.tvGameArchives.visibility = View.GONE
            // The same gameAppBar, reached through getBodyBinding with a null-safe call.
            getBodyBinding()?.tvMoreGames?.visibility = View.VISIBLE

            composeView.setContent {
                AppTheme(textSize = TextSize.MEDIUM) {
                    BelvoDorList(
                        game = badgeArgs.game
                    )
                }
            }
        }
    }

    override fun createViewBinding(view: View): GameComposeFragmentBinding = GameComposeFragmentBinding.bind(view)

    private fun trackPageView() {
        if (pageTracked) return
        pageTracked = true

        // A null title or series becomes empty text, so gameName is at least "|".
        val gameTitle = badgeArgs.game.gameDetail.title?.removeWhitespace.orEmpty()
        val gameSeries = badgeArgs.game.gameSeries.orEmpty()
        val gameName = "$gameTitle|$gameSeries"

        // With a null title no page event is sent, but the event built below is still tracked with
        // an empty name.
        badgeArgs.game.gameDetail.title?.let {
            analyticsManager.trackPage(
                SectionEvent(
                    "",
                    "",
                    null,
                    "/games/${it.removeWhitespace}/badges",
                    "examplenews",
                    mapOf(
                        "mcs.sdk4.gamename" to gameName
                    )
                )
            )
        }

        val mixPanelEvent = GameBadgesPageViewed(
            gameSeriesId = badgeArgs.game.gameSeries.orEmpty(),
            gameSeriesName = badgeArgs.game.gameDetail.title.orEmpty().removeWhitespace
        )
        mixPanelViewModel.track(mixPanelEvent)
    }
}
