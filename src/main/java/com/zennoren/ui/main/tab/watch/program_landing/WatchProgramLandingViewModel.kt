/*
 * Drives a programme landing page from a set of shared flows exposed as LiveData. Calling fetch
 * pushes a page id that feeds page status and the component list, and the component list also
 * reacts to text size, autoplay setting and per-component season choices. Season loading, follow,
 * unfollow and follow-state refresh are each started by emitting into their own flow from
 * viewModelScope. Follow requests come from the programme given to setProgrammeInfo, so that call
 * has to come before any follow action can act.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.account.repository.UserInfoRepository
import com.zennoren.content.model.Component
import com.zennoren.content.model.ComponentProgramme
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.model.Season
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.model.Event
import com.zennoren.model.Status
import com.zennoren.settings.model.VideoAutoPlay
import com.zennoren.ui.main.tab.LandingViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.settings2.TextSizeSettings
import app.settings2.VideoAutoPlaySettings

/**
 * Supplies the landing id for LandingViewModel from the latest fetched page, and never supplies a
 * single component.
 */
class WatchProgramLandingViewModel(
    landingRepository: LandingRepository,
    textSizeRepository: TextSizeSettings,
    authenticationRepository: AuthenticationRepository,
    private val userInfoRepository: UserInfoRepository,
    videoAutoPlayRepository: VideoAutoPlaySettings,
    private val sdkConfigRepository: SDKConfigRepository,
) : LandingViewModel(landingRepository) {

    var isLoaded: Boolean = false

    /**
     * Replay of one lets collectors that subscribe late, including landingId, still receive the
     * current page id.
     */
    private val pageIds = MutableSharedFlow<String>(replay = 1)
    private val seasonSelections = MutableSharedFlow<Pair<Component, Season>>()
    /**
     * Starts as an empty map, so it never holds back the first combined component emission.
     */
    private val params = MutableStateFlow<Map<String, String>>(emptyMap())

    /**
     * The catch sits inside flatMapLatest, so an error ends only the current page's status flow
     * and a later fetch can still start a new one. An error goes to errorFlow, then ERROR to the
     * status observers.
     */
    val status = pageIds.asSharedFlow()
        .flatMapLatest { id ->
            fetchStatusFlow(landingRepository, id)
                .catch { onFetchError(this@WatchProgramLandingViewModel, it) }
        }
        .asLiveData()

    internal val errorFlow = MutableLiveData<Throwable>()
    val errorEvents = errorFlow.map { Event(it) }

    /**
     * Repeated equal component lists are dropped before combining. After that, a change in text
     * size, autoplay or season choices re-emits using the latest value of every source.
     */
    val components = pageIds
        .flatMapLatest { landingRepository.getComponents(it) }
        .distinctUntilChanged()
        .combine(textSizeRepository.textSizeFlow, ::buildComponents)
        .combine(videoAutoPlayRepository.videoAutoPlayFlow, ::pairWithAutoPlay)
        .combine(params, ::tripleWithParams)
        .asLiveData()

    /**
     * flatMapLatest cancels a season load that is still running when another component and season
     * pair arrives. A failure is turned into an error status for that component, and later
     * selections keep working.
     */
    val selectedSeason = seasonSelections
        .flatMapLatest { (component, season) ->
            flow { emitLoadMoreProgramStatus(component, landingRepository, season) }
                .catch { emitLoadMoreProgramStatusError(component, it) }
        }
        .asLiveData()

    /**
     * Replay of one lets follow requests that subscribe late use the last programme set.
     */
    private val programmeInfo = MutableSharedFlow<ComponentProgramme>(replay = 1)
    private val followRequests = SubscriptionRequestFlow(programmeInfo).distinctUntilChanged()

    private val followTriggers = MutableSharedFlow<Boolean>()
    /**
     * Only true triggers get through here. mapLatest cancels an add still in progress when a newer
     * one comes. A null or false data value counts as failure.
     */
    private val _addFollowResultFlow = followTriggers
        .filter { it }
        .combine(followRequests, AddFollowResultFlow::invokeWithItem)
        .mapLatest { userInfoRepository.addFollowedVideo(it).data == true }
        .shareIn(viewModelScope, SharingStarted.Lazily)

    val addFollowEvents = _addFollowResultFlow.asLiveData().map { Event(it) }

    /**
     * This is the false-trigger side of the follow flow above and runs removal instead of add.
     */
    private val _removeFollowResultFlow = followTriggers
        .filter { !it }
        .combine(followRequests, AddFollowResultFlow::invokeWithItem)
        .mapLatest { userInfoRepository.removeFollowedVideo(it).data == true }
        .shareIn(viewModelScope, SharingStarted.Lazily)

    val removeFollowEvents = _removeFollowResultFlow.asLiveData().map { Event(it) }

    private val refreshTopics = MutableSharedFlow<Unit>()
    /**
     * combine emits nothing until each source has emitted once, so no follow status shows until
     * refreshFollowTopics has been called at least once. The programme request and the login state
     * must also have emitted.
     */
    private val _followStatusFlow = combine(
        refreshTopics,
        followRequests,
        LoggedInFlow(authenticationRepository.authStateFlow),
        FollowStatusFlow::invokeWithItemAndFollowing,
    )
        .flatMapLatest { (request, isLoggedIn) ->
            // Signed out: no follow list is read and the programme shows as not followed.
            if (isLoggedIn) FollowStatusMapFlow(userInfoRepository.fetchFollowedVideos(), true, request)
            else flowOf(false to false)
        }
        .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

    // Loaded follow status, overridden by the outcome of successful follow/unfollow actions
    private val followStatusResults = merge(
        _followStatusFlow,
        _addFollowResultFlow.filter { it }.map { true to true },
        _removeFollowResultFlow.filter { it }.map { true to false },
    )
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    val followStatusLive = followStatusResults.asLiveData()

    /**
     * Emitting the new id makes every flatMapLatest that reads page ids cancel the work for the
     * previous page.
     */
    fun fetch(id: String) {
        viewModelScope.launch {
            reset()
            pageIds.emit(id)
        }
    }

    fun loadMore(component: Component, season: Season) {
        viewModelScope.launch {
            seasonSelections.emit(component to season)
        }
    }

    fun setProgrammeInfo(programme: ComponentProgramme) {
        viewModelScope.launch {
            programmeInfo.emit(programme)
        }
    }

    fun addFollowedTopic() {
        viewModelScope.launch {
            followTriggers.emit(true)
        }
    }

    fun removeFollowedTopic() {
        viewModelScope.launch {
            followTriggers.emit(false)
        }
    }

    fun refreshFollowTopics() {
        viewModelScope.launch {
            refreshTopics.emit(Unit)
        }
    }

    /**
     * For example, an empty map plus component "a" with season "s2" gives {"a"="s2"}. Choosing
     * another season for "a" replaces that entry.
     */
    fun setSelectedSeason(component: Component, season: Season) {
        viewModelScope.launch {
            // Adds to the map, so each component's season choice is kept.
            params.value = params.value + (component.id to season.seasonId)
        }
    }

    // Waits for the first page id and returns the latest one
    override suspend fun landingId(): String = pageIds.first()

    /**
     * This page has no single-component fetch, so the result is always null.
     */
    override suspend fun fetchComponent(id: String): Component? = null

    /**
     * This is a plain field, so it lasts only as long as this view model instance.
     */
    private var descriptionExpanded = false

    /** Whether the reader has opened the programme's description; kept across list rebuilds. */
    fun isDescriptionExpanded(): Boolean = descriptionExpanded

    fun setDescriptionExpanded(expanded: Boolean) {
        descriptionExpanded = expanded
    }

    fun preferredSourcesGoogleEnabled(): Boolean =
        sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.PREFERRED_SOURCES_GOOGLE)

}
