/*
 * Shows one game from the navigation arguments in a web view, together with a header, a display
 * ad, a one-time how-to-play dialog and a timed sign-in prompt for logged-out users. Control runs
 * from onViewCreated into setupViews, which binds the header, sets the post-message listener and
 * calls loadGameDetail. That call either shows the tutorial dialog, whose close or dismiss calls
 * reloadGameAfterSignIn, or goes straight to loadGameContent once the fragment is resumed.
 * loadGameContent fits the game script to the measured iframe height and storage key, and its load
 * callback runs startGame for the loader and analytics. Messages from the page drive completion
 * navigation and puzzle-loaded tracking, while isLoadingGame, pageViewFlags and signInTimerJob
 * carry state between these steps.
 */
package com.zennoren.ui.main.tab.games

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameArchivesBinding
import app.binding.GameDetailBinding
import app.binding.ToolbarBinding3
import gameentry.GameDetailArgs
import app.signin.GameSignIn
import app.util.getDeviceType
import app.util.isTablet
import app.util.isLandscape
import app.util.dpToPxByDensity
import app.util.pixelsToDp
import app.util.isNotNullOrEmpty
import app.util.toSlug
import app.util.removeWhitespace
import app.util.replaceIframeHeight
import app.util.appendUidToIframes
import util.newDisplayAdvertisement
import util.formatDate
import app.util.isToday
import util.customAlertDialog
import app.view.story.PostMessageListener
import analytics2.FeatureDrivenActionEvent
import com.zennoren.R
import com.zennoren.analytics.GamePlayPageViewed
import com.zennoren.analytics.domain.ActionEventsJsonKeys
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.Game
import com.zennoren.content.model.GameRecency
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.PendingAction
import com.zennoren.ui.custom_view.PostMessageData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme.AppTheme

/**
 * Gives the base class no toolbar and no recycler views, and uses the nested game app bar as the
 * body binding.
 */
class GameDetailsFragment : GamesTabFragment<GameDetailBinding>() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_game_details, container, false)

    /**
     * Set only on the tutorial path and cleared in reloadGameAfterSignIn, so loadGameDetail calls
     * made while the dialog is up return at once. The direct content path never sets it, so
     * repeated calls there reload.
     */
    private var isLoadingGame = false

    private val navArgs: GameDetailArgs by navArgs()
    override fun getToolbarBinding(): ToolbarBinding3? = null

    override fun getBodyBinding(): GameArchivesBinding? = viewBinding?.gameAppBar
    override fun createViewBinding(view: View): GameDetailBinding = GameDetailBinding.bind(view)

    override fun getRecyclerViews(): List<RecyclerView> = emptyList()

    fun setupObservers() = Unit

    /**
     * Shows the bottom navigation again, which onResume hid. It pops back to mainFragment without
     * removing it, so the main screen ends up on top.
     */
    override fun navigateBack() {
        mainUiViewModel.setNavigationVisible(true)
        findNavController().popBackStack(R.id.mainFragment, false)
    }

    /**
     * A sponsor change removes the sign-in prompt and stops its timer before reloading. The key is
     * built from the current login state, with an empty id when gameId is null.
     */
    override fun onSponsorAdStateChanged(isSponsor: Boolean) {
        if (isSponsor) {
            // Dispose compose view to clear sign-in view
            disposeComposeView()
        }

        // Reload the game content with a storage key for the sign-in state
        val storageKey = gameViewModel.buildStorageKey(isLoggedIn, navArgs.game.gameId ?: "")
        // May show the tutorial again if this series has not yet been marked as shown. It does
        // nothing while the dialog is still open.
        loadGameDetail(storageKey)
    }

    /**
     * Needs the game argument to be present. The back callback is tied to viewLifecycleOwner, so
     * it goes away with the view, and it stays disabled until onResume.
     */
    private fun setupViews() {
        viewBinding?.let { binding ->
            val game = navArgs.game!!
            bindGameHeader(game)
            // Setting the listener here also starts the first game load, so setupAds runs after
            // that load has begun.
            setupPostMessageListener(binding, game)
            setupAds(binding, game)
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressCallback
        )
    }

    private fun showLoader() {
        viewBinding?.cvLoader?.setVisibilityToggle(true)
    }

    /**
     * Posted on the loader itself and reads viewBinding again when it runs, so a view destroyed
     * during the 1000 ms default delay is skipped.
     */
    private fun hideLoaderDelayed(delayMs: Long = 1000) {
        // post after delay
        viewBinding?.cvLoader?.postDelayed({ viewBinding?.cvLoader?.setVisibilityToggle(false) }, delayMs)
    }

    /**
     * Cancels the timer first, so a pending expiry cannot dispose the view a second time. The
     * close button, timer expiry and sponsor change all share this method.
     */
    private fun disposeComposeView() {
        signInTimerJob?.cancel()
        viewBinding?.composeView?.let {
            it.disposeComposition()
            it.visibility = View.GONE
        }
    }


    /**
     * Created disabled and switched in onResume and onPause, so system back reaches exitToLanding
     * only while this screen is resumed.
     */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            exitToLanding()
        }
    }

    private fun exitToLanding() {
        navigateBack()
    }

    private var signInTimerJob: Job? = null

    /**
     * Keys are GameActionType names plus "PAGE_VIEW". A missing key reads as null, which the !=
     * true checks treat as not yet tracked.
     */
    private val pageViewFlags = mutableMapOf<String, Boolean>().withDefault {
        false
    }

    /**
     * Remembered from the first accepted page view so onResume can send it again after a pause.
     * Both stay empty until then, and blank values are ignored, so a resume before startGame sends
     * nothing.
     */
    private var pendingPageId = ""
    private var pendingPageUrl = ""

    /**
     * Sends each action type at most once per fragment instance. The flag is set before the title
     * check, so a game with a null title marks the action as done without sending anything.
     */
    fun trackGameAction(gameActionType: GameActionType) {
        if (pageViewFlags[gameActionType.name] != true) {
            pageViewFlags[gameActionType.name] = true
            // Joins the processed title and the series with "|", using empty strings for null
            // parts.
            val gameName =
                navArgs.game.gameDetail.title?.removeWhitespace.orEmpty() + "|" +
                        (navArgs.game.gameSeries ?: "")
            navArgs.game.gameDetail.title?.let { title ->
                when (gameActionType) {
                    GameActionType.START -> FeatureDrivenActionEvent(
                        actionNameKey = "games_start",
                        site = defaultBrand,
                        actionNameArgs = listOf(title.removeWhitespace),
                        dynamicContextValues = mapOf(
                            ActionEventsJsonKeys.DynamicContextKey.GAME_NAME.key to gameName
                        )
                    )

                    GameActionType.COMPLETE -> FeatureDrivenActionEvent(
                        actionNameKey = "games_complete",
                        site = defaultBrand,
                        actionNameArgs = listOf(title.removeWhitespace),
                        dynamicContextValues = mapOf(
                            ActionEventsJsonKeys.DynamicContextKey.GAME_NAME.key to gameName
                        )
                    )

                    // EXIT carries no action arguments or game name, unlike START and COMPLETE.
                    GameActionType.EXIT -> FeatureDrivenActionEvent(
                        actionNameKey = "games_exit",
                        site = defaultBrand,
                        actionNameArgs = emptyList(),
                        dynamicContextValues = emptyMap()
                    )

                    else -> null
                }?.let { event -> analyticsManager.trackAction(event) }
            }
        }
    }

    private fun trackPageView(pageId: String?, pageUrl: String?) {
        // Needs both id and url to be non-blank and no page view already sent since the last
        // pause.
        if (pageViewFlags["PAGE_VIEW"] != true && !pageId.isNullOrBlank() && !pageUrl.isNullOrBlank()) {
            pageViewFlags["PAGE_VIEW"] = true

            pendingPageId = pageId
            pendingPageUrl = pageUrl
            val gameName =
                navArgs.game.gameDetail.title?.removeWhitespace.orEmpty() + "|" +
                        (navArgs.game.gameSeries ?: "")
            // If no URL comes back, nothing is tracked, but the flag stays set until the next
            // onPause.
            val fixedUrl = resolveBrandUrl(pageUrl, "cna")

            fixedUrl?.let { url ->
                val event = SectionEvent(
                    id = "",
                    title = "",
                    uuid = pageId,
                    url = url,
                    site = "cna",
                    mutableMap = mutableMapOf(
                        ActionEventsJsonKeys.DynamicContextKey.GAME_NAME.key to gameName
                    )
                )
                analyticsManager.trackPage(event)
            }
        }
    }

    /**
     * Takes the tutorial path only when this series has not been marked as shown and the tutorial
     * content is non-blank. Both paths wait in withResumed, so nothing touches the views until the
     * fragment is resumed.
     */
    private fun loadGameDetail(storageKey: String) {
        if (isLoadingGame) return // Prevent multiple calls

        lifecycleScope.launch {
            val gameInfo = navArgs.game.tutorialConfig?.content
            val tutorialShownForSeries = gameViewModel.isHowToPlayShown(navArgs.game.gameSeries)
            if (!tutorialShownForSeries && !gameInfo.isNullOrBlank()) {
                // Set loading flag to prevent multiple calls
                isLoadingGame = true

                // Wait for the fragment to be in RESUMED state before showing the content
                withResumed {
                    viewBinding?.composeView?.visibility = View.VISIBLE
                    // The sign-in prompt shares this compose view and pads it by 20dp, so the
                    // padding is reset for the dialog.
                    viewBinding?.composeView?.setPadding(
                        0, 0, 0, 0
                    )
                    viewBinding?.composeView?.setContent {
                        AppTheme {
                            val closeLabel = stringResource(R.string.close)

                            // Closing and dismissing both lead to reloadGameAfterSignIn, which
                            // loads the game and marks the tutorial as shown.
                            customAlertDialog(
                                closeLabel = closeLabel,
                                onClose = { reloadGameAfterSignIn(storageKey) },
                                description = gameInfo,
                                onDismiss = { reloadGameAfterSignIn(storageKey) },
                            )
                        }
                    }
                }
            } else {
                // Wait for the fragment to be in RESUMED state before loading game content
                withResumed {
                    // Pass the storageKey directly to loadGameContent
                    loadGameContent(storageKey)
                }
            }
        }
    }

    /**
     * Returns silently when the view is gone. The game needs the iframe container's real height,
     * so when it is not laid out, or a layout is pending, loading waits for the next layout pass.
     */
    private fun loadGameContent(storageKey: String) {
        val binding = viewBinding ?: return

        // Check if iframe container is measured, if not, wait for layout
        if (!binding.gameIframeContainer.isLaidOut || binding.gameIframeContainer.isLayoutRequested) {
            binding.gameIframeContainer.addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so that later layout passes do not load the game again.
                    v?.removeOnLayoutChangeListener(this)
                    // Now proceed with loading the game
                    showLoader()
                    // The dp height, say 400, goes to setSelectedTab and is written into the
                    // script via replaceIframeHeight as the text "400".
                    val iframeHeight = binding.gameIframeContainer.height.pixelsToDp(requireContext()).toInt()
                    gameViewModel.setSelectedTab(iframeHeight)
                    val game = navArgs.game
                    val theme = gameViewModel.fetchTheme()
                    val gameScript = game.script.orEmpty()
                    val selectPuzzle = getResolvedThemedTitle(theme, gameScript)
                    val assignedTab = selectPuzzle.replaceIframeHeight(iframeHeight.toString())
                    // The storage key is added to the iframes so the page's saved state follows
                    // the login state. startGame runs only when the content reports it has loaded.
                    binding.wvContent.loadContent(
                        assignedTab.appendUidToIframes(storageKey),
                        0,
                        onLoaded = { startGame() }
                    )
                }
            })
        } else {
            // View is already measured, proceed with loading
            showLoader()
            val iframeHeight = binding.gameIframeContainer.height.pixelsToDp(requireContext()).toInt()
            gameViewModel.setSelectedTab(iframeHeight)
            val game = navArgs.game
            val theme = gameViewModel.fetchTheme()
            val gameScript = game.script.orEmpty()
            val selectPuzzle = getResolvedThemedTitle(theme, gameScript)
            val assignedTab = selectPuzzle.replaceIframeHeight(iframeHeight.toString())

            binding.wvContent.loadContent(
                assignedTab.appendUidToIframes(storageKey),
                0,
                onLoaded = { startGame() }
            )
        }

        // Then setup sign-in compose
        setupSignInCompose(binding)
    }

    private fun trackPuzzleLoaded(data: PostMessageData) {
        val game = navArgs.game
        // A missing or non-numeric date gives an empty gameDate, and the null value then reaches
        // isToday.
        val gameDate = data.date?.toLongOrNull()?.let { formatDate(it, "yyyy-MM-dd'T'HH:mm:ss") } ?: ""

        val gameDifficulty = data.title?.lowercase() ?: ""
        val gameDetails =
            if (isToday(data.date?.toLongOrNull())) GameRecency.TODAY else GameRecency.ARCHIVE

        val gameTitle = (game.gameDetail.title ?: "").removeWhitespace

        // As mapped, gameTitle gets the lowercased message title and gameSeriesName gets the game
        // detail title.
        mixPanelViewModel.track(
            GamePlayPageViewed(
                entrySource = navArgs.entrySource.orEmpty(),
                gameSeriesId = game.gameSeries.orEmpty(),
                gameDate = gameDate,
                gameTitle = gameDifficulty,
                gameRecency = gameDetails.name,
                gameSeriesName = gameTitle,
            )
        )
    }

    private fun setupPostMessageListener(
        binding: GameDetailBinding,
        game: Game,
    ) {
        // Set before loadGameDetail so that messages from the first load reach handlePostMessage.
        binding.wvContent.postMessageEventListener = (object : PostMessageListener {
            override fun onPostMessage(data: PostMessageData) {
                handlePostMessage(data, game)
            }
        })
        val storageKey = gameViewModel.buildStorageKey(isLoggedIn, game.gameId ?: "")
        loadGameDetail(storageKey)
    }

    private fun setupAds(binding: GameDetailBinding, game: Game) {
        val isTablet = requireContext().isTablet()
        val isLandscape = requireContext().isLandscape
        val deviceType = requireContext().getDeviceType()
        // A game without a title uses the "landingpage" section.
        val subSection = game.gameTitle?.toSlug() ?: "landingpage"
        val newAdvertisement =
            newDisplayAdvertisement(
                isTablet = isTablet,
                isLandscape = isLandscape,
                deviceType = deviceType,
                pageType = subSection
            )

        // Uses the correlator held by the base class, so ads on this screen share it.
        newAdvertisement.correlator = correlator
        val isSponsored = game.isSponsorAd ?: false
        val cnaAdsView = binding.gameDetailAds.cnaAdsView
        val adLabelInfo = getAdLabelAndColor(isSponsored)
        val adLabel = adLabelInfo.first
        val adTextColor = adLabelInfo.second
        // Sponsored games get a label without a close control. Other games show the label with a
        // close control.
        val adLabelClose = !isSponsored
        val adLabelShow = !isSponsored
        val adLabelTextShow = isSponsored

        // On tablets the ad title container takes the label colour.
        if (requireContext().isTablet()) {
            binding.gameAdsTitleContainer.setBackgroundColor(adTextColor)
        }

        cnaAdsView.showAd(
            newAdvertisement,
            adLabel,
            adLabelShow,
            adTextColor,
            false,
            adLabelClose,
        )
    }

    fun handlePostMessage(data: PostMessageData, game: Game) {
        // Navigation is skipped while a badge intro is pending, but completion is still tracked
        // and the pending flags are reset below. That reset runs after this check, so the check
        // sees the flags as they were.
        if (data.progress == "puzzleCompleted" && !gameViewModel.isBadgeIntroPending()) {
            val directions = ArchiveDirections.toGameCompletion(
                game,
                data.date.orEmpty(),
                data.timeTaken.orEmpty()
            ).setPuzzleTitle(data.title)
            findNavController().navigate(directions)
        }
        // Progress values other than these two are ignored.
        when (data.progress) {
            "puzzleCompleted" -> {
                gameViewModel.resetPendingFlags()
                trackGameAction(GameActionType.COMPLETE)
            }

            "puzzleLoaded" -> {
                trackPuzzleLoaded(data)
            }
        }
    }

    private fun bindGameHeader(game: Game) {
        val body = getBodyBinding() ?: return
        body.tvGameTitle.text = game.getGameDetailTitle()
        body.ivBack.setOnClickListener { exitToLanding() }
        // The archive item is offered only when the game has an archive script.
        configureGameAppBarItems(game.archiveScript.isNotNullOrEmpty()) { openGameArchive2(game) }
        // The back arrow and "more games" both leave through exitToLanding.
        body.tvMoreGames.isVisible = true
        body.tvMoreGames.setOnClickListener { exitToLanding() }
    }

    /**
     * Logged-in users get no prompt and no timer.
     */
    private fun setupSignInCompose(binding: GameDetailBinding) {
        // Only setup ComposeView if user is not logged in
        if (!isLoggedIn) {
            // Make ComposeView visible
            binding.composeView.visibility = View.VISIBLE
            val padding = requireContext().dpToPxByDensity(20)
            viewBinding?.composeView?.setPadding(padding, padding, padding, padding)

            binding.composeView.setContent {
                AppTheme(
                    textSize = TextSize.MEDIUM
                ) {
                    // Signing in stops the timer so the prompt stays up during the sign-in flow,
                    // and records a pending action with request code 22 and an empty bundle.
                    GameSignIn(
                        onSignInClick = {
                            // Cancel timer
                            signInTimerJob?.cancel()
                            // Set pending action for sign-in flow
                            setPendingAction(
                                PendingAction(
                                    requestCode = 22,
                                    data = bundleOf()
                                )
                            )
                        },
                        onCloseClick = {
                            disposeComposeView()
                        }
                    )
                }
            }

            // Start 15-second timer
            startSignInTimer()
        }
    }

    /**
     * Cancels any earlier timer so only one runs. It is launched in lifecycleScope, so it ends
     * with the fragment, and after 15000 ms it removes the prompt.
     */
    private fun startSignInTimer() {
        signInTimerJob?.cancel()
        signInTimerJob = lifecycleScope.launch {
            delay(15000) // 15 seconds
            disposeComposeView()
        }
    }

    fun openGameArchive2(game: Game) {
        findNavController().navigate(
            ArchiveDirections.toGameArchive(
                game
            )
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Navigates to its own destination instead of adjusting the current layout in place.
        navigateToDestination(R.id.gameDetailsFragment)
    }

    override fun onResume() {
        super.onResume()
        backPressCallback.isEnabled = true
        mainUiViewModel.setNavigationVisible(false)
        // Sends the page view again with the values kept from the first one, since onPause cleared
        // the flag.
        trackPageView(pendingPageId, pendingPageUrl)
    }

    override fun onPause() {
        super.onPause()
        backPressCallback.isEnabled = false
        // Clearing only PAGE_VIEW means each resume counts as a new page view, while START and
        // COMPLETE stay one-time.
        pageViewFlags["PAGE_VIEW"] = false
    }


    // Reload the iframe once the tutorial dialog is closed
    private fun reloadGameAfterSignIn(storageKey: String) {
        // Reset flags for new content load
        isLoadingGame = false
        // Dispose existing compose view
        viewBinding?.composeView?.disposeComposition()
        // Hiding the view also removes the tutorial dialog before loadGameContent may reuse it for
        // the sign-in prompt. Clearing isLoadingGame above lets later loadGameDetail calls run
        // again.
        viewBinding?.composeView?.visibility = View.GONE
        // Load the game with the storage key
        loadGameContent(storageKey)
        // Marked only after loading starts, so later loads of this series skip the tutorial.
        gameViewModel.setHowToPlayShown(navArgs.game.gameSeries)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroy() {
        // Stops the sign-in timer and clears the pending flags kept in gameViewModel when the
        // fragment goes away.
        signInTimerJob?.cancel()
        gameViewModel.resetPendingFlags()
        super.onDestroy()
    }

    // Called by the game web view once the game has started
    private fun startGame() {
        // Hides the loader one second after load. It then sends the page view with the landing
        // uuid and CTA url, and START once.
        hideLoaderDelayed()
        val id = navArgs.game.gameLanding.gameDetailsUuid
        trackPageView(id, navArgs.game.gameCta?.url)
        trackGameAction(GameActionType.START)
    }

    companion object
}
