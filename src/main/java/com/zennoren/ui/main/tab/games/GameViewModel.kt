/*
 * Drives the games tab: fetch() emits replayed triggers that load the games landing and the SDK
 * game config, and these are combined with auth state, the reader's streaks and text size into the
 * game list. The list is then combined with streak results and top stories into one UI state.
 * updateStreak records a finished game, which feeds the streak channel, shows at most one reward
 * sheet and re-reads profile streaks. SharedPreferences hold per-game visited flags and completion
 * dates. A deeplink with its analytics is held in a replayed flow until clearGameAnalytics resets
 * it to null.
 */
package com.zennoren.ui.main.tab.games

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import auth.AuthState
import auth.LoggedInState
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.analytics.airship.AirshipEventTracker
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.content.mapper.toGameList
import com.zennoren.content.mapper.toGameProfile
import com.zennoren.content.model.Game
import com.zennoren.content.model.GameConfig
import com.zennoren.content.model.GameProfile
import com.zennoren.content.model.Profile
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.model.Story
import com.zennoren.content.model.Streak
import com.zennoren.content.model.getRewardStatus
import com.zennoren.content.db.entity.ComponentType
import com.zennoren.content.network.response.GameResponse
import com.zennoren.content.repository.GameRepository
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.content.repository.UserDatahubRepository
import com.zennoren.di.App
import com.zennoren.model.Quadruple
import com.zennoren.model.Resource
import com.zennoren.model.Resource.Companion.isError
import com.zennoren.model.Resource.Companion.isSuccess
import com.zennoren.settings.model.TextSize
import com.zennoren.settings.model.Theme
import com.zennoren.settings.repository.EditionRepository
import com.zennoren.userdatahub.network.response.UserDataHubResponse
import app.settings2.TextSizeSettings
import app.settings2.ThemeSettings
import app.gameentry.GameAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.formatCurrentDate
import util.parseGameId
import util.toDateKey

class GameViewModel(
    private val gameRepository: GameRepository,
    private val authRepository: AuthenticationRepository,
    private val textSizeRepository: TextSizeSettings,
    private val themeRepository: ThemeSettings,
    private val userDatahubRepository: UserDatahubRepository,
    private val airshipEventTracker: AirshipEventTracker,
    private val landingRepository: LandingRepository,
    private val editionRepository: EditionRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    @App private val sharePref: SharedPreferences
) : ViewModel() {

    /**
     * Set and read by the screen; unsetState clears it to null.
     */
    private var bundle: Bundle? = null
    /**
     * Set by setupUserAction and reset to null when that view lifecycle is destroyed.
     */
    private var currentGameInfo: Triple<Game, String?, String?>? = null
    private var selectedTab: Int = 0

    /**
     * Each trigger replays its last Unit, so a collector that starts after fetch() or updateStreak
     * still receives it and runs its load.
     */
    private val landingResponseTrigger = MutableSharedFlow<Unit>(1)
    private val configResponseTrigger = MutableSharedFlow<Unit>(1)
    private val profileTrigger = MutableSharedFlow<Unit>(1)
    private val storiesTrigger = MutableSharedFlow<Unit>(1)

    /**
     * Cold: each collector of _gameList runs its own mapLatest, so fetchGames runs once per active
     * collector per trigger, and a new trigger cancels a fetch still in progress.
     */
    private val _fetchGameLandingRes: Flow<Resource<GameResponse>> =
        landingResponseTrigger.mapLatest { gameRepository.fetchGames() }

    private val _fetchGameConfigRes: Flow<Resource<GameConfig>> =
        configResponseTrigger.mapLatest { gameRepository.fetchGameSDKConfig() }

    /**
     * No replay: a pair emitted while historyFlow has no collector is lost, so the caller collects
     * getHistoryChannel before calling getFilterUserPreference. One slot of buffer drops the older
     * pair when the collector lags.
     */
    private val userActionChannel: MutableSharedFlow<Pair<Game, String>> =
        MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * The reader's history entry for the game's puzzle of the action's date ("series-yyyyMMdd"). A
     * null response is reported as loading; a failed lookup as an error that still carries the game.
     */
    private val historyFlow: Flow<Resource<Pair<UserDataHubResponse, Game>>> =
        userActionChannel.map { (game, date) ->
            try {
                val response = userDatahubRepository.filterUserPreference(authRepository.getUserId(), "${game.gameSeries}-$date")
                if (response != null) Resource.success(response to game) else Resource.loading(null)
            } catch (e: Exception) {
                Resource.error(e, UserDataHubResponse() to game)
            }
        }

    private val profileFlow: Flow<AuthState> = authRepository.authStateFlow

    /**
     * Emits only after profileTrigger and a config result have both arrived, plus an auth state.
     * Logged-out readers get a null map and a null profile but still keep the config.
     */
    private val _gameProfileMap: Flow<Triple<HashMap<String, GameProfile>?, Profile?, GameConfig?>> =
        combine(
            combine(profileTrigger, _fetchGameConfigRes) { _, configResource -> configResource.data },
            profileFlow
        ) { config, profile ->
            if (profile is LoggedInState) {
                val profileId = authRepository.getUserId()
                val userStats = userDatahubRepository.getStreaks(profileId)
                val gameProfilesMap = HashMap<String, GameProfile>()
                // Example for the badge count: badges with streak counts 3, 7 and null and a
                // current streak of 5 give 1, because a null requirement counts as Int.MAX_VALUE
                // and a null current streak counts as 0.
                userStats?.streaks?.forEach { currentUserStreak ->
                    currentUserStreak.gameId?.let {
                        // A badge counts as earned once the current streak reaches its streak count
                        val badgeCount = config?.badgeInfo?.find { badgeInfo ->
                            badgeInfo.gameId == currentUserStreak.gameId
                        }?.badges?.filter { badgeInfoDetail ->
                            (badgeInfoDetail.streakCount ?: Int.MAX_VALUE) <= (currentUserStreak.streakCount
                                ?: 0)
                        }?.size ?: 0
                        // Keyed by the streak's gameId; a streak without a gameId is skipped.
                        gameProfilesMap[it] = currentUserStreak.toGameProfile(profile.profile, badgeCount)
                    }
                }
                Triple<HashMap<String, GameProfile>?, Profile?, GameConfig?>(gameProfilesMap, profile.profile, config)
            } else {
                Triple<HashMap<String, GameProfile>?, Profile?, GameConfig?>(null, null, config)
            }
        }

    /**
     * Replays the latest built list so gameWithAnalytics can match a deeplink that arrives after
     * the list.
     */
    private val gameListChannel = MutableSharedFlow<List<Game>>(1)
    /**
     * Without replay or buffer, an emit with no subscriber is dropped, so landing results, errors
     * included, reach fetchResponseFlow only while it is observed.
     */
    private val responseChannel = MutableSharedFlow<Resource<GameResponse>>()

    private val _gameList: Flow<Quadruple<List<Game>, TextSize, Boolean, Boolean>> = combine(
        combine(
            _fetchGameLandingRes
                .map { landingResponse ->
                    responseChannel.emit(landingResponse)
                    // Every landing result, loading and error included, is forwarded before the
                    // filter, which lets only successful data build the list.
                    landingResponse
                }
                .filter { it.isSuccess() }
                .mapNotNull { it.data },
            textSizeRepository.textSizeFlow
        ) { landingResponse,
            userTextSize ->
            landingResponse to userTextSize
        },
        _gameProfileMap
    ) { gameResponse, userInfo ->
        val (response, userTextSize) = gameResponse
        val (gameProfilesMap, profile, config) = userInfo
        // A missing sponsor flag counts as false.
        val hasSponsorBundle = response.globals.sponsor ?: false
        val gamesList = response.toGameList(profile, gameProfilesMap, config)
        gameListChannel.emit(gamesList)
        // The third value is true only when a logged-in profile is present.
        Quadruple(gamesList, userTextSize, profile != null, hasSponsorBundle)
    }

    /**
     * storiesTrigger emits only in updateStreak, so no stories load before then. After that, every
     * change of edition reloads them, and a null or blank edition gives an empty list.
     */
    private val _topStories: Flow<List<Story>> =
        combine(editionRepository.getSelectedEditionFlow(), storiesTrigger) { componentId, _ ->
            if (componentId.isNullOrBlank()) emptyList() else landingRepository.fetchComponent(componentId, arrayOf(ComponentType.TOP_STORIES_PRIMARY, ComponentType.TOP_STORIES_SECONDARY))
        }

    /**
     * Replays the latest streak result. It is fed only by updateStreak, so until that runs the UI
     * state stays at its initial loading(null).
     */
    private val streakChannel = MutableSharedFlow<Resource<Streak?>>(1)

    /**
     * Shared eagerly for the ViewModel's lifetime. It needs a list, a streak result and a stories
     * list before its first combined value.
     */
    private val streak: StateFlow<Resource<Triple<List<Game>, Streak?, List<Story>>>> = combine(
        _gameList,
        streakChannel,
        _topStories
    ) { (gamesList), streakUiState, storiesUiState ->
        val data = Triple(gamesList, streakUiState.data, storiesUiState)
        // The streak result's status decides the state. The list and stories always travel along,
        // even when loading or on error.
        when {
            streakUiState.isSuccess() -> Resource.success(data)
            streakUiState.isError() -> Resource.error(streakUiState.error!!, data)
            else -> Resource.loading(data)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Resource.loading(null))

    /**
     * Collects _gameList only while the LiveData has an active observer.
     */
    private val gameListFlow: LiveData<Quadruple<List<Game>, TextSize, Boolean, Boolean>> =
        _gameList.asLiveData()

    private val gameResponseFlow: LiveData<Resource<GameResponse>> = responseChannel.asLiveData()

    /**
     * Each sheet flag stays true until the screen resets it through the matching
     * visible*Sheet(false).
     */
    private val showFreezeEarnedSheet = MutableStateFlow(false)
    private val showBadgeEarnedSheet = MutableStateFlow(false)
    private val showDoubleEarnedSheet = MutableStateFlow(false)
    /**
     * Independent of the visibility int below. setVisibility drives this LiveData, while
     * setPuzzleCompleted and unsetState drive the int.
     */
    private val visibilityFlow = MutableLiveData(false)
    private var visibility: Int = DEFAULT_VISIBILITY
    /**
     * Starts true, so how-to-play is pending until setPendingHowToPlay or resetPendingFlags clears
     * it.
     */
    private var howToPlayPending = true
    private var badgeIntroPending = false

    /**
     * Replay 1 lets getAnalyticsGame and isEmptyDeeplink read the last deeplink from replayCache.
     * The extra slot with DROP_OLDEST means emit never suspends.
     */
    private val analyticsMutableSharedFlow = MutableSharedFlow<GameAnalytics?>(1, 1,
        BufferOverflow.DROP_OLDEST)

    /**
     * Null when no deeplink is held or when no listed game's gameSeries equals the deeplink's
     * gameUrl.
     */
    private val gameWithAnalytics: StateFlow<Pair<Game, GameAnalytics>?> =
        combine(analyticsMutableSharedFlow, gameListChannel) { analytics, gameList ->
            analytics?.let { deeplink ->
                gameList.find { it.gameSeries == deeplink.gameUrl }?.let { it to deeplink }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Launched, so the emit happens after this returns; see userActionChannel for the collector
     * requirement.
     */
    fun getFilterUserPreference(game: Game, date: String) {
        viewModelScope.launch {
            userActionChannel.emit(game to date)
        }
    }

    fun getHistoryChannel(): Flow<Resource<Pair<UserDataHubResponse, Game>>> = historyFlow

    fun getGameListFlow(): LiveData<Quadruple<List<Game>, TextSize, Boolean, Boolean>> = gameListFlow

    fun getGameAnalyticsFlow(): StateFlow<Pair<Game, GameAnalytics>?> = gameWithAnalytics

    /**
     * Joins the user or device id with the part of the game UUID before its first dash. For
     * example, device id "abc" and UUID "alpha-beta" give "abc_alpha"; a UUID with no dash is used
     * whole.
     */
    fun buildStorageKey(isSignedIn: Boolean, gameUuid: String): String {
        val userId = getUserId(isSignedIn)
        val gameId = gameUuid.substringBefore("-")
        return "${userId}_${gameId}"
    }

    fun fetchBadgeEarnedChannel(): StateFlow<Boolean> = showBadgeEarnedSheet

    fun fetchDoubleEarnedChannel(): StateFlow<Boolean> = showDoubleEarnedSheet

    fun fetchFreezeEarnedChannel(): StateFlow<Boolean> = showFreezeEarnedSheet

    fun fetchResponseFlow(): LiveData<Resource<GameResponse>> = gameResponseFlow

    fun fetchUiStateFlow(): StateFlow<Resource<Triple<List<Game>, Streak?, List<Story>>>> = streak

    fun fetchTheme(): Theme = themeRepository.readTheme()

    /**
     * Guests are identified by the "DeviceID" preference, which falls back to an empty string when
     * absent.
     */
    fun getUserId(isSignedIn: Boolean): String {
        return when (isSignedIn) {
            true -> authRepository.getUserId()
            else -> sharePref.getString("DeviceID", "") ?: ""
        }
    }

    fun getSelectedTab(): Int = selectedTab

    fun getBundle(): Bundle? = bundle

    /**
     * Compares yyyyMMdd values as ints. It is true when the stored completion date is before
     * today, including when nothing was stored (0). A completion stored for today gives false.
     */
    fun hasReadActiveStreaks(gameUuid: String?): Boolean {
        val todayDate = formatCurrentDate("yyyyMMdd").toInt()
        val storedCompletedDate = sharePref.getInt("$gameUuid-latest-completed-game-date", 0)

        return storedCompletedDate < todayDate
    }

    /**
     * True before any deeplink is set and again after clearGameAnalytics has emitted null.
     */
    fun isEmptyDeeplink(): Boolean = analyticsMutableSharedFlow.replayCache.firstOrNull() == null

    /**
     * Key is HAS_VISITED followed by the UUID, matching what setHasVisited writes.
     */
    fun hasVisited(gameUuid: String?): Boolean = sharePref.getBoolean("$HAS_VISITED$gameUuid", false)

    fun shouldShowHowToPlay(): Boolean = howToPlayPending

    fun isBadgeIntroPending(): Boolean = badgeIntroPending

    fun isSDKGamesEnabled(): Boolean = sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.GAMES)

    fun isSDKGamesIntroPopupEnabled(): Boolean = sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.GAMES_INTRO_POPUP)

    /**
     * The repository lookup runs on the IO dispatcher; callers suspend until it returns.
     */
    suspend fun isHowToPlayShown(gameId: String?): Boolean {
        return withContext(Dispatchers.IO) {
            gameRepository.isHowToPlayShown(gameId)
        }
    }

    fun fetchVisibility(): LiveData<Boolean> = visibilityFlow

    fun getAnalyticsGame(): GameAnalytics? = analyticsMutableSharedFlow.replayCache.firstOrNull()

    /**
     * Clears both flags together; setPendingHowToPlay and setPendingBadgeIntro can set them again.
     */
    fun resetPendingFlags() {
        badgeIntroPending = false
        howToPlayPending = false
    }

    /**
     * Only moves the stored date forward: a date older than or equal to the stored one, or one
     * toDateKey cannot parse (treated as 0), leaves the preference unchanged. The local named
     * todayDate holds the stored value, not today.
     */
    fun setLatestCompletedDate(gameUuid: String?, gameDate: String) {
        val gameDateInt = toDateKey(gameDate)?.toInt() ?: 0
        val todayDate = sharePref.getInt("$gameUuid-latest-completed-game-date", 0)
        if (gameDateInt > todayDate) {
            sharePref.edit {
                putInt("$gameUuid-latest-completed-game-date", gameDateInt)
            }
        }
    }

    fun setBundle(bundle: Bundle?) {
        this.bundle = bundle
    }

    /**
     * A null gameId yields GameAnalytics with a null game URL, which gameWithAnalytics can never
     * match.
     */
    fun setGameDeeplinkWithAnalytics(
        gameId: String?, analytics: GameEntryAnalytics?, entrySlot: MixPanelKeys.GameEntryMixPanel?
    ) {
        viewModelScope.launch {
            analyticsMutableSharedFlow.emit(
                GameAnalytics(gameId?.let { parseGameId(it) }, analytics, entrySlot)
            )
        }
    }

    /**
     * The flag is written only when the view lifecycle is destroyed, so hasVisited stays false for
     * the whole first visit. Already-visited series get no observer.
     */
    fun setHasVisited(gameSeries: String?, viewLifecycleOwner: LifecycleOwner) {
        if (!hasVisited(gameSeries)) {
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    sharePref.edit {
                        putBoolean("$HAS_VISITED$gameSeries", true)
                    }
                    // Removing itself keeps the observer from being retained after the single
                    // write.
                    viewLifecycleOwner.lifecycle.removeObserver(this)
                }
            })
        }
    }

    fun setHowToPlayShown(gameId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            gameRepository.setHowToPlayShown(gameId)
        }
    }

    fun setPendingHowToPlay(b: Boolean) {
        howToPlayPending = b
    }

    fun setPendingBadgeIntro(b: Boolean) {
        badgeIntroPending = b
    }

    fun setVisibility(b: Boolean) {
        visibilityFlow.value = b
    }

    /** A puzzle finished on the archive page: "view answers" on the completion page goes back to it. */
    fun setPuzzleCompleted(completed: Boolean) {
        visibility = if (completed) View.VISIBLE else DEFAULT_VISIBILITY
    }

    /** True after a puzzle was finished on the archive page (setPuzzleCompleted), until unsetState. */
    fun isArchiveVisible(): Boolean = visibility == View.VISIBLE

    fun setSelectedTab(tab: Int) {
        this.selectedTab = tab
    }

    /**
     * The observer is added before the assignment. Destroying the view clears currentGameInfo, and
     * a later call replaces the triple with its own observer.
     */
    fun setupUserAction(game: Game, selectedTab: String?, entryPoint: String?, viewLifecycleOwner: LifecycleOwner) {
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                currentGameInfo = null
                owner.lifecycle.removeObserver(this)
            }
        })
        currentGameInfo = Triple(game, selectedTab, entryPoint)
    }

    fun triggerGamePlayedEvent(game: Game, streak: Streak?) {
        airshipEventTracker.triggerGamePlayedEvent(game, streak)
    }

    /**
     * Runs on IO and returns its Job. The loading state is emitted first so the UI state shows
     * loading with the current list, and the stories trigger is emitted before the streak request.
     */
    fun updateStreak(
        game: Game, gameDate: String?, googleBlockId: String?
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            streakChannel.emit(Resource.loading(null))
            storiesTrigger.emit(Unit)
            if (game.isSignedInUser()) {
                // Computed before the request because the history call below uses the parsed date
                // key.
                val archiveDate = toDateKey(gameDate)
                val streakResponse = userDatahubRepository.createOrUpdateStreak(game, googleBlockId, gameDate)
                if (streakResponse.isSuccess()) {
                    streakResponse.data?.let { streak ->
                        val (isDoubleEarned, isFreezeEarned, isBadgeEarned, _) = streak.getRewardStatus(game)
                        // Only the first true flag in the order double, freeze, badge opens a
                        // sheet, even if several were earned.
                        when {
                            isDoubleEarned -> visibleDoubleEarnedSheet(true)
                            isFreezeEarned -> visibleFreezeEarnedSheet(true)
                            isBadgeEarned -> visibleBadgeEarnedSheet(true)
                        }
                        triggerGamePlayedEvent(game, streak)
                    }
                    // Recorded only after a successful streak update; a game without a profile id
                    // sends an empty string.
                    userDatahubRepository.createOrUpdateHistoryApi(
                        game.gameProfile?.profile?.id ?: "",
                        game.gameSeries,
                        archiveDate
                    )
                    // The landing's cards read the recorded streak again.
                    profileTrigger.emit(Unit)
                }
                // Sent after the sheets and history call, so the UI state becomes success or error
                // only when they are done.
                streakChannel.emit(streakResponse)
            } else {
                // Guests get a local success with a Streak built from the game and date, and
                // nothing is sent to the user data hub.
                streakChannel.emit(
                    Resource.success(
                        Streak(
                            game.gameSeries, gameDate, emptyList(), googleBlockId, null,
                            longestStreakCount = null,
                            badgeInfo = null,
                            streakHistory = emptyList(),
                            freezeHistory = emptyList(),
                            freezeConfigDetail = null,
                            lastPlayedDate = null,
                            archiveScript = game.archiveScript
                        )
                    )
                )
                triggerGamePlayedEvent(game, null)
            }
        }
    }

    fun visibleBadgeEarnedSheet(isVisible: Boolean) {
        viewModelScope.launch {
            showBadgeEarnedSheet.emit(isVisible)
        }
    }

    fun visibleDoubleEarnedSheet(isVisible: Boolean) {
        viewModelScope.launch {
            showDoubleEarnedSheet.emit(isVisible)
        }
    }

    fun visibleFreezeEarnedSheet(isVisible: Boolean) {
        viewModelScope.launch {
            showFreezeEarnedSheet.emit(isVisible)
        }
    }

    /**
     * Waits the interval (1000 ms by default) before emitting null, which empties
     * gameWithAnalytics and makes isEmptyDeeplink true.
     */
    fun clearGameAnalytics(interval: Long = 1000L) {
        viewModelScope.launch {
            delay(interval)
            analyticsMutableSharedFlow.emit(null)
        }
    }

    /**
     * Leaves selectedTab, the pending flags and the visibility LiveData unchanged.
     */
    fun unsetState() {
        bundle = null
        visibility = DEFAULT_VISIBILITY
    }

    /**
     * Nothing in the game list loads until this runs. A second call re-triggers all three loads,
     * and landing or config requests still in progress are cancelled by mapLatest.
     */
    fun fetch() {
        viewModelScope.launch(Dispatchers.IO) {
            landingResponseTrigger.emit(Unit)
            profileTrigger.emit(Unit)
            configResponseTrigger.emit(Unit)
        }
    }

    companion object {
        /**
         * Prefix of the per-game visited preference key.
         */
        const val HAS_VISITED = "has_visited_"
        /**
         * The value visibility returns to on unsetState or setPuzzleCompleted(false).
         */
        const val DEFAULT_VISIBILITY = View.GONE
    }
}
