/*
 * Shows the screen reached after finishing a game: it records the completion, renders a Compose
 * completion screen and routes that screen's callbacks to navigation, sharing and analytics.
 * onCreate asks gameViewModel to update the streak. onViewCreated wires the header, turns on
 * notifications for the series on a first visit, mounts the Compose content, installs back
 * handling and starts observing the UI state flow, where each distinct streak is sent as a
 * GameCompleted event. Sharing is split in two: shareStreaksAndBadges stores rewardShare and opens
 * a share sheet with a generated image. shareReceiver, registered on resume and unregistered in
 * onDestroyView, later reads the chosen platform and uses the stored rewardShare to send a streak
 * or badge share event.
 */
package com.zennoren.ui.main.tab.games.completion

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import auth.isRewardEligible
import app.binding.GameArchivesBinding
import app.binding.GameCompletionBinding
import app.binding.ToolbarBinding3
import app.util.createShareIntent
import app.util.isToday
import app.util.removeWhitespace
import app.util.reportException
import app.util.showToastMessage
import util.formatDate
import gamesui.GameCompletionArgs
import gamesui.GameCompletionScreen
import app.theme.AppTheme
import analytics2.FeatureDrivenActionEvent
import com.zennoren.R
import com.zennoren.analytics.BelvoDorShared
import com.zennoren.analytics.GameCompleted
import com.zennoren.analytics.GameCompletionMoreGamesClicked
import com.zennoren.analytics.GameCompletionTopStoriesClicked
import com.zennoren.analytics.GameStreakShared
import com.zennoren.analytics.GameViewAnswersClicked
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.Game
import com.zennoren.content.model.GameRecency
import com.zennoren.content.model.GameRewardShare
import com.zennoren.content.model.GameRewardType
import com.zennoren.content.model.Streak
import com.zennoren.content.model.getRewardStatus
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.PendingAction
import com.zennoren.ui.SettingViewModel
import com.zennoren.ui.main.Page
import com.zennoren.ui.main.details.model.SwipeArticleStory
import com.zennoren.ui.main.tab.games.GameEntryAnalytics
import com.zennoren.ui.main.tab.games.GamesTabFragment
import com.zennoren.util.BadgeGenerator
import com.zennoren.util.repeatOnResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class GameCompletionFragment : GamesTabFragment<GameCompletionBinding>() {
    private val args: GameCompletionArgs by navArgs()
    private val settingViewModel: SettingViewModel by activityViewModels { viewModelFactory }
    /**
     * Separate from lifecycleScope; used only to build share images and start the share sheet.
     */
    private val shareScope = CoroutineScope(Dispatchers.IO)

    /**
     * Both onViewCreated and onResume call trackPageView; this flag, cleared in onPause, limits
     * page events to one per resumed period.
     */
    private var pageTracked = false
    /**
     * Starts false and follows the auth state observer; trackStreakCompleted sends it as
     * isLoggedIn.
     */
    private var rewardEligible = false
    /**
     * Makes register and unregister idempotent, since onResume runs on every return to the screen.
     */
    private var isReceiverRegistered = false
    /**
     * The last reward handed to shareStreaksAndBadges; while it is null, share broadcasts are
     * ignored.
     */
    private var rewardShare: GameRewardShare? = null
    /**
     * Holds the last non-null streak sent to trackStreakCompleted, so a repeated emission of an
     * equal streak is skipped.
     */
    private var lastTrackedStreak: Streak? = null

    override fun getToolbarBinding(): ToolbarBinding3? = null

    override fun createViewBinding(view: View): GameCompletionBinding {
        return GameCompletionBinding.bind(view)
    }

    override fun getRecyclerViews(): MutableList<RecyclerView>? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In onCreate rather than onViewCreated, so returning from the back stack, which recreates
        // only the view, does not request the streak update again.
        gameViewModel.updateStreak(args.game, args.date, args.timeTaken)
        settingViewModel.setCurrentGameSeries(args.game.gameSeries)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = GameCompletionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getBodyBinding(): GameArchivesBinding? {
        // Null whenever the view binding is absent; callers use ?. and skip header setup in that
        // case.
        return viewBinding?.gameAppBar
    }

    fun setupToolbar() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so eligibility stops updating once the view is destroyed.
        authViewModel.getUserState().observe(viewLifecycleOwner) { authResponse ->
            rewardEligible = isRewardEligible(authResponse)
        }
        mainUiViewModel.setNavigationVisible(true)
        // Both archive controls open the archive, and both the "more games" text and the back icon
        // leave through navigateBack.
        getBodyBinding()?.apply {
            tvMoreGames.visibility = View.VISIBLE
            tvGameTitle.visibility = View.VISIBLE
            tvGameTitle.text = args.game.getGameLandingTitle()
            ivAllPuzzles.setOnClickListener { openGameArchive() }
            tvGameArchives.setOnClickListener { openGameArchive() }
            tvMoreGames.setOnClickListener { navigateBack() }
            ivBack.setOnClickListener { navigateBack() }
        }

        gameViewModel.setHasVisited(args.game.gameSeries, viewLifecycleOwner)
        // Stores args.date as the latest completed date for this series.
        gameViewModel.setLatestCompletedDate(args.game.gameSeries, args.date)

        repeatOnResumed {
            // Runs through repeatOnResumed, so the permission state is synced again each time the
            // screen returns to the foreground.
            settingViewModel.syncPermissionGranted()
        }
        // On a first visit, switch on notifications for this game series
        if (!gameViewModel.hasVisited(args.game.gameSeries)){
            lifecycleScope.launch {
                // Keeps collecting until notifications are enabled and section data is present. In
                // each section, the first category whose id equals the game series turns on that
                // section and the category's tag by name. cancel() then stops collection. Example:
                // sections A and B, where only B has a category with the series id, switch on B
                // and that tag.
                settingViewModel.notificationSectionsState.collect {
                    val data = it.data
                    if (settingViewModel.isNotificationEnabled() && data != null) {
                        for (notificationSection in data) {
                            notificationSection.categories.firstOrNull { it2 ->
                                it2.id == args.game.gameSeries
                            }?.let { tag ->
                                settingViewModel.toggleNotificationSection(notificationSection, true)
                                settingViewModel.toggleNotificationTag(tag.name, true)
                                this.cancel()
                            }
                        }
                    }
                }
            }
        }

        val binding = viewBinding
        // The whole completion UI is Compose content hosted inside cvCompletion.
        binding?.cvCompletion?.setContent {
            ComposeRoot()
        }
        // Added on resume and removed on pause, so the back button goes to navigateBack only while
        // this screen is resumed. Re-adding on each resume also places it ahead of callbacks added
        // earlier.
        val onBackPressedCallback = object : OnBackPressedCallback(/* enabled = */ true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        }
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                onBackPressedCallback.remove()
            }

            override fun onResume(owner: LifecycleOwner) {
                requireActivity().onBackPressedDispatcher
                    .addCallback(viewLifecycleOwner, onBackPressedCallback)
            }
        })
        observeStreakData()
        trackPageView()
    }

    /**
     * Registers a [BroadcastReceiver] with the [LocalBroadcastManager]
     * so we can detect when the user picks a share target.
     */
    private fun registerShareReceiver() {
        if (!isReceiverRegistered) {
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
                shareReceiver,
                IntentFilter("com.zennoren.short_forms.SharedReceiver.action_platform")
            )
            isReceiverRegistered = true
        }
    }

    private fun unregisterShareReceiver() {
        if (isReceiverRegistered) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(shareReceiver)
            isReceiverRegistered = false
        }
    }

    private val shareReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // With no extras, or no stored rewardShare, the broadcast is dropped. A missing
            // platform key is sent as an empty share medium.
            val bundle = intent.extras ?: return
            val selectedComponent = bundle.getString("target_platform_key") ?: ""
            val share = rewardShare ?: return
            // The reward type picks the event: STREAK reports streakDays and BADGE reports
            // badgeName.
            when (share.gameRewardType) {
                GameRewardType.STREAK -> {
                    trackStreakShared(selectedComponent, share.streakDays)
                }
                GameRewardType.BADGE -> {
                    trackBadgeShared(selectedComponent, share.badgeName)
                }
            }
        }
    }

    /**
     * Launches a share sheet with the generated reward image.
     */
    private fun shareStreaksAndBadges(share: GameRewardShare) {
        // Stored before the async work so shareReceiver can match the platform the user later
        // picks to this reward.
        rewardShare = share
        // Captured on the main thread, because requireContext throws once the fragment is
        // detached, and the coroutine below may run later.
        val context = requireContext()
        shareScope.launch {
            try {
                // Heavy steps off the main thread
                withContext(Dispatchers.IO) {
                    // The image differs by reward type, while the message comes from the same
                    // builder in both branches.
                    val (uri, message) = when (share.gameRewardType) {
                        GameRewardType.STREAK -> BadgeGenerator.createStreakFromUrls(context, share) to
                                BadgeGenerator.buildShareMessage(context, share)
                        GameRewardType.BADGE -> BadgeGenerator.createBadgeFromUrls(context, share) to
                                BadgeGenerator.buildShareMessage(context, share)
                    }

                    // Switch to Main for UI operations
                    withContext(Dispatchers.Main) {
                        // The share intent is built and started on Main, using the context
                        // captured before launch.
                        val shareIntent = context.createShareIntent(uri, message)
                        context.startActivity(shareIntent)
                    }
                }

            } catch (e: Exception) {
                // Any failure while building the image or starting the share is reported and shown
                // as a toast carrying the exception message.
                reportException(e)
                withContext(Dispatchers.Main) {
                    showToastMessage(context, "Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Tracks leaving the games section.
     */
    private fun trackExit() {
        // Sent from navigateBack, openArticle and openSwipeArticle, so every exit through those
        // paths logs games_exit.
        analyticsManager.trackAction(
            FeatureDrivenActionEvent(
                actionNameKey = "games_exit",
                site = defaultBrand,
                actionNameArgs = emptyList(),
                dynamicContextValues = emptyMap(),
            )
        )
    }

    private fun trackStreakShared(platform: String, streak: Int) {
        mixPanelViewModel.launchTrackMixPanelEvents(GameStreakShared(streakCount = streak, shareMedium = platform))
    }

    private fun trackBadgeShared(platform: String, badgeName: String?) {
        // A null badge name is sent as an empty string.
        mixPanelViewModel.launchTrackMixPanelEvents(BelvoDorShared(badgeUnlocked = badgeName.orEmpty(), shareMedium = platform))
    }

    private fun trackStreakCompleted(streak: Streak?) {
        // A null streak sends nothing.
        streak ?: return
        // streakFreeze and hasEarnedStreak are combined into freezeEarned, and earnedLabel becomes
        // badgeUnlocked.
        val (streakFreeze, hasEarnedStreak, earnedMessage, earnedLabel) = streak.getRewardStatus(args.game)
        mixPanelViewModel.launchTrackMixPanelEvents(GameCompleted(
            gameSeriesId = args.game.gameSeries.orEmpty(),
            gameSeriesName = args.game.gameDetail.title.orEmpty().removeWhitespace,
            gameTitle = args.puzzleTitle?.lowercase(Locale.ROOT).orEmpty(),
            gameRecency = (if (isToday(args.date.toLongOrNull())) GameRecency.TODAY else GameRecency.ARCHIVE).recency,
            gameDate = args.date.toLongOrNull()?.let { formatDate(it, "yyyy-MM-dd'T'HH:mm:ss") }.orEmpty(),
            gameTimeSpent = args.timeTaken.toInt(),
            streakCount = streak.streakCount ?: 0,
            badgeUnlocked = earnedLabel,
            freezeCount = streak.freezeCount ?: 0,
            freezeEarned = hasEarnedStreak || streakFreeze,
            maxStreak = streak.longestStreakCount ?: 0,
            isLoggedIn = rewardEligible,
        ))
    }

    private fun trackMoreGamesClicked(game: Game){
        mixPanelViewModel.launchTrackMixPanelEvents(GameCompletionMoreGamesClicked(gameSeriesId = game.gameSeries.orEmpty(),
            gameSeriesName = game.gameDetail.title.orEmpty().removeWhitespace))
    }

    private fun trackTopStoryClicked(cta: MixPanelKeys.GameCompletionTopStoryCTA){
        mixPanelViewModel.launchTrackMixPanelEvents(GameCompletionTopStoriesClicked(completionTopStoryCta = cta.topStoryCTA))
    }

    private fun trackViewAnswersClicked(){
        val game = args.game
        mixPanelViewModel.launchTrackMixPanelEvents(GameViewAnswersClicked(
            gameSeriesId = game.gameSeries.orEmpty(),
            gameSeriesName = game.gameDetail.title.orEmpty().removeWhitespace))
    }

    private fun openGameDetail(game: Game) {
        trackMoreGamesClicked(game)
        // Navigates with the MORE_GAME_WIDGET entry source, after logging the click.
        findNavController().navigate(CompletionFragmentDirections.openGameDetail(game, MixPanelKeys.GameEntryMixPanel.MORE_GAME_WIDGET.source))
    }

    private fun openGameArchive() {
        findNavController().navigate(CompletionFragmentDirections.openGameArchive(args.game))
    }

    override fun navigateBack() {
        // Clears any pending game deeplink and records this completion page as the exit source
        // before leaving.
        gameViewModel.setGameDeeplinkWithAnalytics(null, GameEntryAnalytics.NONE, MixPanelKeys.GameEntryMixPanel.GAMES_COMPLETION_PAGE)
        trackExit()
        mainUiViewModel.setNavigationVisible(true)
        // Pops everything above mainFragment and keeps mainFragment itself, since inclusive is
        // false.
        findNavController().popBackStack(R.id.mainFragment, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onResume; the flag makes this a no-op if the receiver was
        // never registered.
        unregisterShareReceiver()
    }

    override fun onPause() {
        super.onPause()
        pageTracked = false
    }

    override fun onResume() {
        super.onResume()
        // On first display, onViewCreated has already tracked the page, so this call returns
        // early. After a pause and a resume, the flag is false again and a new page event is sent.
        trackPageView()
        registerShareReceiver()
    }

    @Composable
    private fun ComposeRoot() {
        // Text size is fixed at MEDIUM for this screen.
        AppTheme(textSize = TextSize.MEDIUM) {
            ComposeContent()
        }
    }

    @Composable
    private fun ComposeContent() {
        val gameViewModel = gameViewModel
        val settingViewModel = settingViewModel
        GameCompletionScreen(
            gameViewModel = gameViewModel,
            settingViewModel = settingViewModel,
            game = args.game,
            showSubscribe = !gameViewModel.hasVisited(args.game.gameSeries) ||
                    !settingViewModel.isGameSeriesSubscribed(args.game.gameSeries.orEmpty()),
            onSubscribeClick = { game, toggled, recency ->
                gameViewModel.setupUserAction(game, recency, toggled, viewLifecycleOwner)
                setPendingAction(PendingAction(23, data = bundleOf()))
            },
            onSubscribeStatus = {},
            onArticleClick = { story ->
                if (story.listOfStoryId.size == 1) {
                    openArticle(
                        id = story.story.id,
                        category = story.story.category
                    )
                } else {
                    openSwipeArticle(story)
                }
            },
            onTopStoryClick = { cta ->
                trackTopStoryClicked(cta)
                navigateBack()
                mainUiViewModel.navigate(Page.HOME)
            },
            onMoreGameClick = {
                openGameDetail(it)
            },
            onShareBadge = {
                shareStreaksAndBadges(it)
            },
            onViewAnswers = {
                if (gameViewModel.isArchiveVisible()) {
                    gameViewModel.setVisibility(true)
                    findNavController().popBackStack(R.id.gameArchiveFragment, false)
                } else {
                    gameViewModel.setPendingBadgeIntro(true)
                    openGameDetail(it)
                }
                trackViewAnswersClicked()
            },
        )
    }

    private fun openArticle(
        id: String,
        category: String?,
        alternateId: String? = null
    ) {
        trackExit()
        trackTopStoryClicked(MixPanelKeys.GameCompletionTopStoryCTA.ARTICLE)
        // Categories map to destinations. "all" and any unknown or null category share the same
        // article-details route. Luxury and lifestyle also pass their category and menu names.
        // alternateId wins over id when given.
        when (category) {
            "cnatoday" -> findNavController().navigate(CompletionFragmentDirections.openTodayArticleFragmentFromCompletion(
                alternateId ?: id))
            "cnaluxury" -> findNavController().navigate(
                CompletionFragmentDirections.openLuxuryArticleFragmentFromCompletion(
                    alternateId ?: id, "cnaluxury", "luxury-menu"
                )
            )
            "all" -> findNavController().navigate(CompletionFragmentDirections.openArticleDetailsFromCompletion(alternateId ?: id))
            "cnalifestyle" -> findNavController().navigate(
                CompletionFragmentDirections.openLifeStyleArticleFragmentFromCompletion(
                    alternateId ?: id, "cnalifestyle", "lifestyle-menu"
                )
            )
            else -> findNavController().navigate(CompletionFragmentDirections.openArticleDetailsFromCompletion(alternateId ?: id))
        }
    }

    private fun openSwipeArticle(story: SwipeArticleStory) {
        trackExit()
        trackTopStoryClicked(MixPanelKeys.GameCompletionTopStoryCTA.ARTICLE)
        val direction = CompletionFragmentDirections.openArticleSwipeFromCompletion(story)
        findNavController().navigate(direction)
    }

    private fun trackPageView() {
        // Marks the view as tracked before checking the title, so a game without a title sends no
        // page event and is still treated as tracked until the next pause.
        if (pageTracked) return
        pageTracked = true
        val game: Game = args.game
        val title = game.gameDetail.title?.removeWhitespace.orEmpty()
        val series = game.gameSeries.orEmpty()
        // Joins the title and series with a pipe. For example, a title T and series S give "T|S".
        val gameCategory = "$title|$series"
        game.gameDetail.title?.let {
            analyticsManager.trackPage(
                SectionEvent(
                    id = "",
                    title = "",
                    uuid = null,
                    url = "/games/${it.removeWhitespace}/completion",
                    site = "cna",
                    mutableMap = mapOf("mcs.sdk4.gamename" to gameCategory),
                )
            )
        }
    }

    private fun observeStreakData() {
        // A null streak is still passed on, and trackStreakCompleted ignores it, but it does not
        // reset lastTrackedStreak. Example: the emissions S1, S1, null, S1 send only one
        // GameCompleted.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on every resume. A streak equal to the last one tracked is not
            // passed to trackStreakCompleted again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                gameViewModel.fetchUiStateFlow().collect { response ->
                    val streak = response.data?.second
                    if (streak != null && streak == lastTrackedStreak) return@collect
                    if (streak != null) lastTrackedStreak = streak
                    trackStreakCompleted(streak)
                }
            }
        }
    }
}
