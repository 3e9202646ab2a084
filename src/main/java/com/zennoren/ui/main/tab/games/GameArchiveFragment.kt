/*
 * Shows a game's puzzle archive in a web view beneath an ad and a header, taking the game from
 * navigation arguments. On a fresh view, loadArchiveScript runs without autoLogin, so the content
 * is loaded only when onSponsorAdStateChanged calls loadGame. When the shared game view model's
 * visibility flag is set, the fragment instead restores the saved web view state and waits for the
 * app bar action to reload. The web view state is saved to that view model on pause, and
 * navigateBack or onDestroy clears its game state. A puzzle-completed message moves on to the
 * completion screen, and the first complete load is reported to analytics once.
 */
package com.zennoren.ui.main.tab.games

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameArchivesBinding
import app.binding.GameScreenBinding
import app.binding.ToolbarBinding3
import gameentry.GameDetailArgs as GameEntryViewModel
import app.util.appendUidToIframes
import app.util.getDeviceType
import app.util.isLandscape
import app.util.isNotNullOrEmpty
import app.util.isTablet
import util.newDisplayAdvertisement
import app.util.pixelsToDp
import app.util.removeWhitespace
import app.util.replaceIframeHeight
import app.util.toSlug
import app.view.story.PostMessageListener
import com.zennoren.R
import com.zennoren.analytics.GameAllPuzzlesPageViewed
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.Game
import com.zennoren.ui.custom_view.PostMessageData

/**
 * Fragment that shows a game's puzzle archive in a web view, below an ad header.
 */
class GameArchiveFragment : GamesTabFragment<GameScreenBinding>() {

    /**
     * Set by the first trackPageView call that has both a uuid and a url, so later loads in the
     * same fragment instance report nothing.
     */
    private var pageTracked = false
    /**
     * These hold the uuid and url last stored by trackPageView, and both stay empty until a page
     * view is tracked.
     */
    private var gameArchiveUuid = ""
    private var gameArchiveUrl = ""

    /**
     * Navigation arguments for this destination; the game is read from here for loading and for
     * analytics.
     */
    val viewModel: GameEntryViewModel by navArgs()
    /**
     * True only between a restore in onViewCreated and the next onSponsorAdStateChanged call. It
     * makes that call skip loadGame, because the visibility flag has just been cleared.
     */
    private var restoredFromState = false
    /**
     * Created disabled; onResume enables it and onPause disables it, so a system back press calls
     * navigateBack only while this fragment is resumed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared game state is cleared whenever the fragment is destroyed, not only when the
        // user leaves through navigateBack.
        gameViewModel.unsetState()
    }

    override fun getRecyclerViews() = emptyList<RecyclerView>()
    override fun getToolbarBinding(): ToolbarBinding3? = null
    /**
     * The header views live in the gameAppBar binding, which is null while there is no view
     * binding.
     */
    override fun getBodyBinding(): GameArchivesBinding? {
        return viewBinding?.gameAppBar
    }

    override fun dismissMenu() {
    }

    override fun createViewBinding(view: View): GameScreenBinding = GameScreenBinding.bind(view)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_game_archive, container, false)

    override fun onSponsorAdStateChanged(enabled: Boolean) {
        // Loads when the visibility flag is set, or on any call that is not the first after a
        // restore. Right after a restore the flag is false and restoredFromState is true, so that
        // one call is skipped.
        if (gameViewModel.fetchVisibility().value == true || !restoredFromState) {
            loadGame(enabled, viewModel.game)
        }
        // Reset on every call, so at most one callback is skipped after a restore.
        restoredFromState = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdsAndHeader()

        // A set flag means a saved game is being shown again. The code clears the flag, restores
        // the web view from the bundle saved in onPause, and leaves the reload to the app bar
        // action.
        if (gameViewModel.fetchVisibility().value == true) {
            restoredFromState = true
            gameViewModel.setVisibility(false)
            val savedState = gameViewModel.getBundle()
            if (savedState != null) {
                viewBinding?.gameWebview?.restoreState(savedState)
            }
            if (viewBinding != null) {
                configureGameAppBarItems(true) {
                    showGameAfterRestore()
                }
            }

            return
        }

        // On a fresh view, only the message listener and the loader are set up here; the content
        // load is left to onSponsorAdStateChanged.
        loadArchiveScript(viewModel.game, autoLogin = false)
    }

    private fun showGameAfterRestore() {
        // Loads with autoLogin so that loadGame runs, then hides the app bar action again.
        loadArchiveScript(viewModel.game)
        configureGameAppBarItems(false)
    }

    private fun setupAdsAndHeader() {
        // Without a view binding nothing is set up, including the ad and the back callback.
        val binding = viewBinding ?: return
        val game = viewModel.game
        getBodyBinding()?.apply {
            tvGameTitle.text = game.getGameDetailTitle()
            tvMoreGames.visibility = View.VISIBLE
            ivBack.setOnClickListener(::onBackClicked)
            tvMoreGames.setOnClickListener(::onCloseClicked)
            configureGameAppBarItems(false, null)
        }
        val isTablet = requireContext().isTablet()
        val isLandscape = requireContext().isLandscape
        val deviceType = requireContext().getDeviceType()
        // The ad page type is the slug of the game title, or "landingpage" when the title is null.
        val adKey = game.gameTitle?.toSlug() ?: "landingpage"
        val ad = newDisplayAdvertisement(isTablet, isLandscape, deviceType, pageType = adKey)
        ad.correlator = correlator
        // A null isSponsorAd counts as not sponsored, and then both !isSponsored arguments passed
        // to showAd are true.
        val isSponsored = game.isSponsorAd == true
        val (adLabelConfig, adBgColor) = getAdLabelAndColor(isSponsored)
        // Only tablets colour the ad title container, and the ?. call skips it when the layout has
        // no such view.
        if (requireContext().isTablet()) {
            binding.gameAdsTitleContainer?.setBackgroundColor(adBgColor)
        }
        binding.gameDetailAds.cnaAdsView.showAd(
            ad,
            adLabelConfig,
            !isSponsored,
            adBgColor,
            false,
            !isSponsored
        )
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
    }

    private fun onBackClicked(view: View) {
        navigateBack()
    }

    private fun onCloseClicked(view: View) {
        navigateBack()
    }

    /**
     * Resume handler that re-enables the back callback and shows the tab bar.
     */
    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
        mainUiViewModel.setNavigationVisible(true)
    }

    /**
     * Pause handler that disables the back callback and saves the web view state.
     */
    override fun onPause() {
        super.onPause()
        backPressedCallback.isEnabled = false

        viewBinding?.let {
            val state = Bundle()
            it.gameWebview.saveState(state)
            gameViewModel.setBundle(state)
        }
    }

    /**
     * Tracks the navigation, resets the game state and pops back to the game landing screen.
     */
    override fun navigateBack() {
        gameViewModel.setGameDeeplinkWithAnalytics(
            null,
            GameEntryAnalytics.GAMES_ARCHIVE_PAGE,
            MixPanelKeys.GameEntryMixPanel.ALL_PUZZLES_PAGE
        )
        gameViewModel.unsetState()
        mainUiViewModel.setNavigationVisible(false)
        // Pops down to mainFragment but keeps it, because inclusive is false.
        findNavController().popBackStack(R.id.mainFragment, false)
    }

    private fun showLoader() {
        viewBinding?.cvLoader?.setVisibilityToggle(true)
    }

    fun hideLoader() {
        viewBinding?.cvLoader?.setVisibilityToggle(false)
    }

    fun loadGame(isSponsorAd: Boolean, game: Game) {
        val gameId = game.gameId
        // Null when the game has no gameId, in which case appendUidToIframes receives null.
        val scriptUrl = gameId?.let { gameViewModel.buildStorageKey(isSponsorAd, it) }
        viewBinding?.let { binding ->
            binding.container.post {
                val desiredHeight = binding.container.height.pixelsToDp(requireContext()).toInt()
                // Any non-zero selected tab value from the game view model is used as the height;
                // only 0 falls back to the container height converted to dp.
                val height = if (gameViewModel.getSelectedTab() != 0) gameViewModel.getSelectedTab() else desiredHeight
                val theme = gameViewModel.fetchTheme()
                // The script always comes from the navigation argument's game; the game parameter
                // only supplies gameId. A null script becomes an empty string.
                val scriptContent = getResolvedThemedTitle(theme, viewModel.game.archiveScript ?: "")
                    .replaceIframeHeight(height.toString())
                    .appendUidToIframes(scriptUrl)
                binding.gameWebview.loadContent(
                    scriptContent,
                    0,
                    onLoaded = { retryLoadArchive() }
                )
            }
        }
    }

    /**
     * Runs when the web view has loaded the archive.
     */
    private fun retryLoadArchive() {
        hideLoader()
        // The uuid comes from gameLanding and the url from gameArchiveLink, so every completed
        // load tries to report the page, but only the first valid call is tracked.
        trackPageView(
            viewModel.game.gameLanding.gameArchiveUuid,
            viewModel.game.gameArchiveLink?.url
        )
    }

    fun loadArchiveScript(game: Game, autoLogin: Boolean = true) {
        val binding = viewBinding ?: return
        val script = game.archiveScript
        // Returns before the loader is shown when there is no archive script, so nothing is loaded
        // and no listener is set.
        if (script.isNullOrEmpty()) return
        showLoader()
        // Replaces any earlier listener, so the web view only reacts with the game from the latest
        // call.
        binding.gameWebview.postMessageEventListener = (object : PostMessageListener {
            override fun onPostMessage(data: PostMessageData) {
                // On completion, navigates to the completion screen, passing a missing date, time
                // or title as an empty string. Popping up to the archive with inclusive false
                // keeps this fragment on the back stack beneath it.
                if (data.progress == "puzzleCompleted") {
                    gameViewModel.setPuzzleCompleted(true)
                    val action = ArchiveDirections.toGameCompletion(
                        game,
                        data.date ?: "",
                        data.timeTaken ?: ""
                    ).setPuzzleTitle(
                        data.title ?: ""
                    )
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.gameArchiveFragment, false)
                        .build()
                    findNavController().navigate(action, navOptions)
                }
                // A reported puzzle type enables the refresh action, which reloads the archive
                val puzzleType = data.puzzleType
                if (puzzleType.isNotNullOrEmpty()) {
                    configureGameAppBarItems(true) {
                        loadArchiveScript(game)
                        configureGameAppBarItems(false)
                    }
                }
            }
        })
        if (autoLogin) {
            // The login state is passed as loadGame's sponsor flag, which selects the storage key
            // used for the iframe uid.
            loadGame(isSponsorAd = isLoggedIn, viewModel.game)
        }
    }

    /**
     * Handles configuration changes (for example, screen rotation) by navigating to the archive destination again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        navigateToDestination(R.id.gameArchiveFragment)
    }

    /**
     * Tracks the archive page view once, when both the uuid and the url are present.
     */
    fun trackPageView(gameArchiveUuid: String?, gameArchiveUrl: String?) {
        if (pageTracked) return
        if (gameArchiveUuid.isNullOrBlank() || gameArchiveUrl.isNullOrBlank()) return
        // Marked before the brand URL is resolved, so a null resolved URL still counts as tracked
        // and is never retried.
        pageTracked = true
        this.gameArchiveUuid = gameArchiveUuid
        this.gameArchiveUrl = gameArchiveUrl

        val gameTitle = viewModel.game.gameDetail.title?.removeWhitespace ?: ""
        val gameSeries = viewModel.game.gameSeries ?: ""
        // Joins title and series with a pipe; a null title and the series "daily" give "|daily".
        val section = "$gameTitle|$gameSeries"
        val url = resolveBrandUrl(gameArchiveUrl, "cna")
        if (url != null) {
            analyticsManager.trackPage(
                SectionEvent(
                    id = "",
                    title = "",
                    uuid = gameArchiveUuid,
                    url = url,
                    site = "cna",
                    mutableMap = mutableMapOf("mcs.sdk4.gamename" to section)
                )
            )
        }
        val game = viewModel.game
        // The Mixpanel event is sent only while the fragment is added, whereas the page event
        // above has no such check.
        if (isAdded) {
            trackAllPuzzlesPageViewed(game)
        }
    }

    /**
     * Sends the series as the id and the title with whitespace removed as the name, each
     * defaulting to an empty string.
     */
    private fun trackAllPuzzlesPageViewed(game: Game) {
        val gameSeries = game.gameSeries ?: ""
        val gameTitle = game.gameDetail.title ?: ""
        mixPanelViewModel.track(
            GameAllPuzzlesPageViewed(
                gameSeriesId = gameSeries,
                gameSeriesName = gameTitle.removeWhitespace
            )
        )
    }
}
