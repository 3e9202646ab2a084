/*
 * Shows the games landing screen as one vertical list and routes the user from it to game details,
 * the game archive or other game screens. Game data reaches the screen through LiveData observers
 * for the game list, the fetch status and configuration changes, and through two coroutine
 * collectors. The collector that runs while RESUMED handles pending entry analytics and
 * deep-linked games, and the one that runs while STARTED handles history results that pick details
 * or archive. Every rebuild goes through updateList, which turns the latest game list into ad,
 * header, sign-in and card rows and submits them to one lazily created adapter. A string-keyed
 * flags map is shared by the analytics and page-view helpers so each event fires once, and onPause
 * and onResume reset some of those flags so events can fire again.
 */
package com.zennoren.ui.main.tab.games

import android.os.Bundle
import app.navigation4.NavActions
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.analytics.GameMenuClick
import com.zennoren.analytics.GamesCardClicked
import com.zennoren.analytics.GamesLandingViewed
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.content.model.Game
import com.zennoren.model.Quadruple
import com.zennoren.model.Resource
import com.zennoren.model.Status
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.tab.games.GameLandingItem.GameAdItem
import com.zennoren.ui.main.tab.games.GameLandingItem.GameCardItem
import com.zennoren.ui.main.tab.games.GameLandingItem.GameCardListItem
import com.zennoren.ui.main.tab.games.GameLandingItem.GameHeaderSectionItem
import com.zennoren.ui.main.tab.games.GameLandingItem.GameSignInItem
import com.zennoren.ui.main.tab.games.GameLandingItem.GameTypeItem
import com.zennoren.util.repeatOnLifecycle
import app.binding.GameArchivesBinding
import app.binding.GameLandingBinding
import app.binding.ToolbarBinding3
import app.gameentry.getEventName
import kotlinx.coroutines.launch
import analytics2.FeatureDrivenActionEvent
import util.formatCurrentDate
import app.util.getDeviceType
import app.util.isLandscape
import app.util.isTablet
import util.newDisplayAdvertisement
import app.util.removeWhitespace
import app.util.transferMatchingAds

class GameLandingFragment : GamesTabFragment<GameLandingBinding>(), GameLandingAdapter.OnGameItemClickListener {

    private val showBottomNav: Boolean = true

    // Remembers which analytics actions were already sent
    private var flags: MutableMap<String, Boolean> = mutableMapOf<String, Boolean>().withDefault { false }

    /**
     * Filled from the first game's landing data. It stays empty until the list loads, and
     * trackPageView does nothing while it is blank.
     */
    private var landingUuid: String = ""
    private var landingUrl: String = ""
    /**
     * Its source is passed as the entry source when game details are opened.
     */
    private var entryPanel: MixPanelKeys.GameEntryMixPanel = MixPanelKeys.GameEntryMixPanel.GAME_LANDING_PAGE
    /**
     * When this is null or NONE, trackGameAction sends nothing.
     */
    private var entryAnalytics: GameEntryAnalytics? = null

    /**
     * Built on first use and kept for the fragment's lifetime, so a recreated view gets the same
     * adapter and its currentList back.
     */
    private val adapterLazy by lazy { createAdapter() }
    private val adapter: GameLandingAdapter get() = adapterLazy

    override fun shouldShowBottomNav(): Boolean {
        return showBottomNav
    }

    override fun createViewBinding(view: View): GameLandingBinding {
        return GameLandingBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment creation, not per view creation. Pull-to-refresh and the error
        // retry are the other callers.
        reloadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainUiViewModel.setGameModal(true)
        setupRecyclerView()
        observeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_game_landing, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Clearing PAGE_VIEW lets the next onResume open the landing web view again.
        flags[PAGE_VIEW] = false
    }

    override fun onResume() {
        super.onResume()

        // A pending analytics game takes over the entry analytics and sends a trigger event,
        // unless a trigger has already been sent and no exit has followed.
        gameViewModel.getAnalyticsGame()?.let {
            entryAnalytics = it.gameEntryAnalytics
            trackGameAction(GameActionType.TRIGGER_ACTION)
        }

        // On the first resume the uuid and url are usually still blank, so this call only marks
        // RETRY_PAGE_VIEW and onLandingLoaded repeats it once data arrives.
        trackPageView(GameActionType.PAGE_VIEW, uuid = landingUuid, url = landingUrl)
        // Lets one exit event be sent after each return to the screen.
        flags[EXIT] = false
    }

    /**
     * withResumed waits until the view lifecycle is resumed before loading ads, and the launch is
     * cancelled if the view is destroyed first.
     */
    override fun onAdLoadRequested(loadAds: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.withResumed {
                loadAds()
            }
        }
    }

    private fun createAdapter() = GameLandingAdapter(this@GameLandingFragment)

    private fun reloadData() {
        gameViewModel.fetch()
    }

    private fun observeData() {

        mainUiViewModel.onConfigChangeFlow
            .observe(viewLifecycleOwner) {
                refreshOnConfigChange()
            }

        gameViewModel.getGameListFlow()
            .observe(viewLifecycleOwner) {
                onLandingLoaded(it)
            }

        gameViewModel.fetchResponseFlow()
            .observe(viewLifecycleOwner) {
                onResourceChanged(gameResource = it)
            }

        // Collection restarts on every resume. Clearing the analytics after each non-null pair
        // keeps the same deep link from being handled twice.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                gameViewModel.getGameAnalyticsFlow().collect { pair ->
                    pair?.let {
                        val (deepLinkGame, deepLink) = it

                        deepLink?.let { entry ->

                            entryAnalytics = entry.gameEntryAnalytics
                            when (entry.gameEntryAnalytics) {
                                GameEntryAnalytics.NONE -> Unit
                                // An exit is sent only after an earlier trigger. EXIT is removed
                                // first so the exit goes out even if one was already sent.
                                GameEntryAnalytics.OTHERS -> {
                                    if (flags[TRIGGER_ACTION] == true) {
                                        flags.remove(EXIT)
                                        trackGameAction(GameActionType.EXIT)
                                    }
                                }
                                else -> {
                                    trackGameAction(GameActionType.TRIGGER_ACTION)
                                }
                            }

                            // This runs after entryAnalytics has been updated, and it receives the
                            // deep-linked game so a main-menu entry can also log the menu click.
                            trackLandingView(entry.gameEntryMixPanel, game = deepLinkGame)
                        }
                        // A deep-linked game goes down the same path as a tap on its card.
                        deepLinkGame?.let { game ->
                            onGameClicked(game)
                        }
                        gameViewModel.clearGameAnalytics()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // SUCCESS opens details when the first history entry is absent (empty or null
                // list) and the archive otherwise. ERROR always opens details. LOADING shows the
                // loader, and any other status hides it.
                gameViewModel.getHistoryChannel()
                    .collect {
                        when (it.status) {
                            Status.SUCCESS -> {
                                hideLoader()
                                // With no data the loader is hidden but nothing is opened.
                                val data = it.data ?: return@collect
                                val (response, game) = data
                                openGameDetailOrArchive(
                                    game = game,
                                    openDetails = response.history?.firstOrNull() == null,
                                )
                            }
                            Status.ERROR -> {
                                hideLoader()
                                val data = it.data ?: return@collect
                                val (_, game) = data
                                openGameDetailOrArchive(game = game, openDetails = true)
                            }
                            Status.LOADING -> {
                                showLoader()
                            }
                            else -> {
                                hideLoader()
                            }
                        }
                    }
            }
        }
    }

    private fun onLandingLoaded(quadruple: Quadruple<List<Game>, TextSize, Boolean, Boolean>) {
        // The four values are the games, the text size, the login state and whether a filter is
        // available. That last flag is passed on as isSponsorAd for the ad and header rows.
        val (games, textSize, isLoggedIn, filterAvailable) = quadruple

        updateList(
            gameList = games,
            textSize = textSize,
            isLoggedIn = isLoggedIn,
            filterAvailable = filterAvailable
        )
        // Landing data comes from the first game only. An empty list keeps the previous uuid and
        // url.
        games.firstOrNull()?.gameLanding?.let { landing ->
            landingUuid = landing.gameLandingUuid.orEmpty()
            landingUrl = landing.gamesLandingUrl.orEmpty()

            // Repeats a page view that was asked for earlier but could not fire while the uuid or
            // url was blank.
            if (flags[RETRY_PAGE_VIEW] == true) {
                trackPageView(GameActionType.PAGE_VIEW, uuid = landingUuid, url = landingUrl)
            }
        }
    }

    private fun updateList(
        gameList: List<Game>,
        textSize: TextSize,
        isLoggedIn: Boolean,
        filterAvailable: Boolean
    ) {
        // Rows always start with the ad and the header, followed by the sign-in card when logged
        // out. Then each game type gets one group per distinct type description, and each group is
        // a GameTypeItem followed by one GameCardListItem. groupBy keeps first-seen order, so
        // games A(t1,d1), B(t2,d1), C(t1,d2) give t1/d1[A], t1/d2[C], t2/d1[B].
        val items = mutableListOf<GameLandingItem>()

        val tablet = requireContext().isTablet()
        val landscape = requireContext().isLandscape
        // The ad depends on the tablet and landscape state read just above, which is why a
        // configuration change rebuilds the list.
        val advertisement = newDisplayAdvertisement(
            tablet,
            landscape,
            requireContext().getDeviceType(),
            pageType = "landingpage",
        )
        advertisement.correlator = correlator
        val listAds = listOf(advertisement)
        // The previous ads are read from adapter.currentList, so this must happen before
        // submitList replaces that list.
        val currentAds = adapter.currentList
            .filterIsInstance<GameAdItem>()
            .flatMap { item -> item.ads?.map { it } ?: emptyList() }
        currentAds.transferMatchingAds(listAds)

        items += GameAdItem(
            textSize = textSize,
            label = getString(R.string.advertisement),
            ads = listAds,
            labelDisplay = true,
            showBottomDivider = false,
            isLb1Ads = true,
            isSponsorAd = filterAvailable,
        )

        items += GameHeaderSectionItem(
            textSize = textSize,
            title = getString(R.string.games),
            cta = getString(R.string.game_landing_header_section_cta),
            isSponsorAd = filterAvailable,
        )

        // The sign-in card always uses MEDIUM text, whatever size the user chose.
        if (!isLoggedIn) {
            items += GameSignInItem(
                textSize = TextSize.MEDIUM,
                title = getString(R.string.game_landing_sign_in_title),
                desc = getString(R.string.game_landing_sign_in_desc),
                cta = getString(R.string.game_landing_sign_in_cta),
            )
        }

        // Longest landing description among all games
        val desc = gameList
            .maxByOrNull { it.getGameLandingDesc()?.length ?: -1 }
            ?.getGameLandingDesc()

        // Every card gets the same longestDesc. Games with no description count as length -1, so
        // any description wins over none, and desc is null when no game has one.
        gameList.groupBy {
            it.gameType
        }.forEach { (gameType, listByType) ->

            listByType
                .groupBy { it.gameTypeDesc }
                .forEach { (gameDesc, gamesByDesc) ->
                    if (gamesByDesc.isNotEmpty()) {

                        val header = GameTypeItem(
                            textSize = textSize,
                            gameType = gameType,
                            gameTypeDesc = gameDesc.orEmpty(),
                        )
                        items += header

                        // Read for each group from the current configuration, so cards match the
                        // width at the moment of the rebuild.
                        val screenWidthDp = resources.configuration.screenWidthDp
                        val gameItems = gamesByDesc
                            .map { game ->
                                GameCardItem(
                                    screenWidthDp = screenWidthDp,
                                    textSize = textSize,
                                    game = game,
                                    longestDesc = desc,
                                )
                            }

                        items += GameCardListItem(
                            textSize = textSize,
                            screenWidthDp = screenWidthDp,
                            gameCardItems = gameItems,
                        )
                    }
                }
        }

        with(adapter) {
            submitList(items)
        }
    }

    private fun refreshOnConfigChange() {
        // Rebuilds from the last emitted game list. If nothing has been emitted yet there is
        // nothing to redraw.
        val quadruple = gameViewModel.getGameListFlow().value ?: return
        val (games, textSize, isLoggedIn, filterAvailable) = quadruple
        updateList(
            gameList = games,
            textSize = textSize,
            isLoggedIn = isLoggedIn,
            filterAvailable = filterAvailable
        )
    }

    /**
     * Only SUCCESS, ERROR, TIMEOUT and LOADING change the UI here. ERROR and TIMEOUT pass onError
     * a retry lambda that fetches again.
     */
    private fun onResourceChanged(gameResource: Resource<*>) {
        when (gameResource.status) {
            Status.SUCCESS -> {
                binding?.srlGameLanding?.isRefreshing = false
                hideLoader()
            }
            Status.ERROR, Status.TIMEOUT -> {
                binding?.srlGameLanding?.isRefreshing = false
                hideLoader()
                val error = gameResource.error
                onError(
                    error = error,
                    needGoHome = false,
                ) {
                    reloadData()
                }
            }

            Status.LOADING -> {
                binding?.srlGameLanding?.isRefreshing = true
                showLoader()
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.run {
            // Pull-to-refresh calls the same fetch as onCreate, and the refresh spinner is then
            // driven by onResourceChanged.
            rvGameLanding.layoutManager = LinearLayoutManager(root.context)
            rvGameLanding.adapter = adapter
            srlGameLanding.setOnRefreshListener {
                reloadData()
            }
        }
    }

    private fun hideLoader() {
        binding
            ?.cvLoader
            ?.setVisibilityToggle(false)
    }

    private fun showLoader() {
        binding
            ?.cvLoader
            ?.setVisibilityToggle(true)
    }

    override fun getRecyclerViews(): List<RecyclerView>? {
        // Returns null when there is no view binding.
        return binding?.let { listOf(it.rvGameLanding) }
    }

    override fun onGameCtaClicked(game: Game) {
        findNavController().navigate(NavActions.toBelvoDor(game))
    }

    private fun openGameDetailOrArchive(game: Game, openDetails: Boolean) {
        // The card click is tracked before navigation, on both the history path and the direct
        // path.
        trackCardClick(game)
        findNavController().navigate(
            if (openDetails)
                GamesDirections2.toGameDetailsFromSource(
                    game,
                    entryPanel.source,
                )
            else
                GamesDirections2.toGameArchive(game)
        )
    }

    private fun trackCardClick(game: Game) {
        // The series name is the detail title with whitespace removed, and empty when there is no
        // title.
        mixPanelViewModel.track(
            GamesCardClicked(
                gameSeriesId = game.gameSeries.orEmpty(),
                gameSeriesName = game.gameDetail.title.orEmpty().removeWhitespace
            )
        )
    }

    override fun onGameClicked(game: Game) {
        // The current day as yyyyMMdd is passed with the logged-in preference request.
        val saveDate = formatCurrentDate("yyyyMMdd")
        if (isLoggedIn) {
            gameViewModel.getFilterUserPreference(game = game, date = saveDate)
        } else {
            // Logged-out users never wait on the history channel. Details open when
            // hasReadActiveStreaks is true and the archive opens otherwise.
            openGameDetailOrArchive(game = game, openDetails = gameViewModel.hasReadActiveStreaks(game.gameSeries))
        }
    }

    override fun onSignInClicked() {
        val action = PendingAction(21)
        setPendingAction(action)
    }

    override fun onSeeAllClicked() {
        findNavController().navigate(NavActions.toGameLearn())
    }

    override fun getToolbarBinding(): ToolbarBinding3? {
        return binding
            ?.topBar
    }

    override fun getGameArchivesBinding(): GameArchivesBinding? {
        // This screen has no archive binding to offer.
        return null
    }

    override fun onGamesExit() {
        trackGameAction(GameActionType.EXIT)
    }

    /**
     * An EXIT call removes the trigger flag, so the next trigger can fire again. Each action fires
     * at most once until its flag is cleared. For example, trigger is sent, then exit is sent,
     * then a second exit is skipped until onResume clears EXIT. Flags are set only when an event
     * is actually sent.
     */
    private fun trackGameAction(actionType: GameActionType) {
        if (actionType == GameActionType.EXIT) {
            flags.remove(TRIGGER_ACTION)
        }

        if (flags[actionType.name] != true) {
            val analytics = entryAnalytics
            if (analytics != GameEntryAnalytics.NONE && analytics != null) {
                flags[actionType.name] = true

                val eventBrand = defaultBrand

                val event = when (actionType) {
                    GameActionType.TRIGGER_ACTION -> FeatureDrivenActionEvent(
                        getEventName(entryAnalytics),
                        defaultBrand,
                        emptyList(),
                        emptyMap(),
                    )
                    GameActionType.EXIT -> FeatureDrivenActionEvent(
                        "games_exit",
                        defaultBrand,
                        emptyList(),
                        emptyMap(),
                    )
                    else -> FeatureDrivenActionEvent(
                        "games_exit",
                        eventBrand,
                        emptyList(),
                        emptyMap(),
                    )
                }

                // The event is sent only after the flag above is set, inside the non-null and
                // non-NONE check.
                analyticsManager.trackAction(event)
            }
        }
    }

    private fun trackLandingView(entry: MixPanelKeys.GameEntryMixPanel?, game: Game?) {
        // A null or NONE entry sends nothing. A MAIN_MENU entry with a game sends a menu click
        // before the landing-viewed event.
        entry?.let { entryPanel ->
            if (entryPanel != MixPanelKeys.GameEntryMixPanel.NONE) {
                if (game != null && entryPanel == MixPanelKeys.GameEntryMixPanel.MAIN_MENU) {
                    mixPanelViewModel
                        .track(
                            GameMenuClick(
                                gameSeriesId = game.gameSeries.orEmpty(),
                                gameSeriesName = game.gameTitle.orEmpty(),
                            )
                        )
                }
                mixPanelViewModel.track(GamesLandingViewed(entrySource = entryPanel.source))
            }
        }
    }

    private fun trackPageView(actionType: GameActionType, uuid: String?, url: String?) {
        // RETRY_PAGE_VIEW is set on every call and cleared only when the web view actually opens,
        // so a blank uuid or url leaves the retry pending for onLandingLoaded.
        flags[RETRY_PAGE_VIEW] = true
        if (flags[actionType.name] != true &&
            !uuid.isNullOrBlank() &&
            !url.isNullOrBlank()
        ) {
            // PAGE_VIEW stays set until onPause, so later calls in the same resumed period do not
            // open the web view again.
            flags[actionType.name] = true
            flags[RETRY_PAGE_VIEW] = false
            landingUuid = uuid
            landingUrl = url
            openWebViewFragment(url = url, type = "cna", gameLandingUuid = uuid)
        }
    }

    companion object {
        const val EXIT = "EXIT"
        const val TRIGGER_ACTION = "TRIGGER_ACTION"
        const val PAGE_VIEW = "PAGE_VIEW"
        const val RETRY_PAGE_VIEW = "RETRY_PAGE_VIEW"
    }
}
