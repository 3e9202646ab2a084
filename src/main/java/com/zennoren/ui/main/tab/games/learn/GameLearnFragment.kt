/*
 * Shows the games tab's learn page: it inflates its layout, hides the app bar's title, puzzles,
 * archives and more-games views, and places the learn title composable in the compose view. On
 * each resume it unpauses the main UI view model and logs one page view to both analytics
 * services. On pause it pauses the view model again and clears the tracking flag, so the next
 * resume logs a fresh view.
 */
package com.zennoren.ui.main.tab.games.learn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.analytics.GameLearnPageViewed
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.ui.main.tab.games.GamesTabFragment
import app.binding.GameArchivesBinding
import databinding.GameFragmentGameLearnBinding
import app.game.GameLearnComposables

class GameLearnFragment : GamesTabFragment<GameFragmentGameLearnBinding>() {
    /**
     * Returns null whenever viewBinding is null, so callers must handle a missing app bar.
     */
    override fun getBodyBinding(): GameArchivesBinding? = viewBinding?.gameAppBar
    override fun getRecyclerViews(): List<RecyclerView>? = null
    override fun dismissMenu() {}

    override fun createViewBinding(view: View) = GameFragmentGameLearnBinding.bind(view)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = GameFragmentGameLearnBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Does nothing if viewBinding is still null at this point.
        hideTitleAndSetContent()
    }

    override fun onResume() {
        super.onResume()
        mainUiViewModel.setPaused(false)
        trackPageView()
    }

    /**
     * Guards against logging the same page view twice within one resume.
     */
    private var pageTracked = false

    // Tracks the page view once until the fragment is paused again.
    private fun trackPageView() {
        if (pageTracked) return
        pageTracked = true
        analyticsManager.trackPage(
            SectionEvent("", "", null, "/games/learn", "cna", LinkedHashMap())
        )
        mixPanelViewModel.track(GameLearnPageViewed())
    }

    override fun onPause() {
        super.onPause()
        mainUiViewModel.setPaused(true)
        // Clearing the flag here lets the next onResume log a page view again.
        pageTracked = false
    }

    private fun hideTitleAndSetContent() {
        viewBinding?.let { binding ->
            with(binding.gameAppBar) {
                tvGameTitle.visibility = View.GONE
                ivAllPuzzles.visibility = View.GONE
                tvGameArchives.visibility = View.GONE
            }
            // getBodyBinding returns the same gameAppBar binding as above, so this hides one more
            // view on that app bar.
            getBodyBinding()?.tvMoreGames?.visibility = View.GONE

            binding.composeView.setContent(GameLearnComposables.learnTitleLambda)
        }
    }
}
