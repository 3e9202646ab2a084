/*
 * Loads video details for an id and exposes them as LiveData: an id passed to fetchDetails drives
 * one shared details request, whose results are split into microsite data, the article with text
 * size, autoplay and season selections, load status, errors and page components. Follow and
 * unfollow actions send the current subscription request to the user repository, and their
 * successes are merged with a fetched follow status into one button state. Season paging and
 * infinite branded lists each report LOADING, SUCCESS or ERROR per request, with a newer request
 * cancelling the one still running.
 */
package com.zennoren.ui.main.video_details

import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.display.GraphicalArticle
import auth.LoggedInState
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.account.repository.UserInfoRepository
import com.zennoren.analytics.kmp.KMPAnalyticsManager
import com.zennoren.content.model.Article
import com.zennoren.content.model.BrandedSectionInfiniteComponent
import com.zennoren.content.model.MicroSite
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.model.Season
import com.zennoren.content.model.VideoComponent
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.content.repository.VideoRepository
import com.zennoren.model.Event
import com.zennoren.model.Status
import app.settings2.TextSizeSettings
import app.settings2.VideoAutoPlaySettings
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

open class VideoDetailsViewModel(
    private val videoRepository: VideoRepository,
    textSizeRepository: TextSizeSettings,
    authenticationRepository: AuthenticationRepository,
    private val userInfoRepository: UserInfoRepository,
    videoAutoPlayRepository: VideoAutoPlaySettings,
    private val landingRepository: LandingRepository,
    private val kmpAnalyticsManager: KMPAnalyticsManager,
    private val sdkConfigRepository: SDKConfigRepository
) : VideoViewModel() {
    /**
     * Public and mutable; fetchDetails resets it to false for each new id.
     */
    var detailsLoaded = false

    /**
     * Read inside articleDetailsFlow's lambda when an id arrives, so it must be assigned before
     * the id is emitted.
     */
    private var sourceId: String? = null

    /**
     * Replay 1 keeps the latest id, so seasonStatusLiveData's detailsIdFlow.first() returns it at
     * once instead of waiting for a new fetch.
     */
    private val detailsIdFlow = MutableSharedFlow<String>(replay = 1)

    /**
     * No replay or buffer: an emit is delivered only because both result flows below are shared
     * eagerly and are already subscribed.
     */
    private val followActionFlow = MutableSharedFlow<Boolean>()

    private val infiniteStoryFlow = MutableSharedFlow<BrandedSectionInfiniteComponent>()

    /**
     * Pre-incremented on each infinite load, so the first load asks for page 2, the next for page
     * 3.
     */
    var pageIndex = 1

    private val loadMoreFlow = MutableSharedFlow<Pair<VideoComponent, Season>>()

    /**
     * Maps a component id to its selected season id.
     */
    private val trackingParams = MutableStateFlow<Map<String, String>>(emptyMap())

    /**
     * Only read inside flow lambdas and trackArticle, after construction, so a subclass override
     * is already in effect.
     */
    open val brandName: String = "cna"

    private val articleIdFlow = MutableStateFlow<String?>(null)
    private val distinctArticleIdFlow = articleIdFlow.asStateFlow()

    /**
     * flatMapLatest drops the request for an older id when a new one arrives; eager sharing with
     * replay 1 lets every derived LiveData get the latest result.
     */
    private val articleDetailsFlow = detailsIdFlow.flatMapLatest { id ->
        videoRepository.getVideoDetails(id, sourceId, "video", brandName)
    }.shareIn(
        viewModelScope,
        SharingStarted.Eagerly,
        1
    )

    private val videoIdFlow = articleDetailsFlow.mapNotNull { it.data }
        .filterIsInstance<Article>()
        .map { it.id }
        .distinctUntilChanged()
        .shareIn(
            viewModelScope,
            SharingStarted.Lazily,
            1
        )

    init {
        // A null advertisement flow skips collection entirely.
        kmpAnalyticsManager.getAdvertisementFlow()?.shareIn(
            viewModelScope,
            SharingStarted.Lazily,
            1
        )?.let { advertisementFlow ->
            viewModelScope.launch {
                // Only the first element of each pair is kept; StateFlow ignores a value equal to
                // the current one, so settingsLiveData re-emits only on a change.
                advertisementFlow.collect { articleIdFlow.value = it.first }
            }
        }
    }

    val microSiteLiveData =
        articleDetailsFlow.mapNotNull { it.data }.filterIsInstance<MicroSite>().asLiveData()

    /**
     * Order matters: sourceId is set before the emit so the new request is built with it.
     */
    fun fetchDetails(id: String, sourceId: String? = null) {
        detailsLoaded = false
        this.sourceId = sourceId
        viewModelScope.launch {
            detailsIdFlow.emit(id)
        }
    }

    fun trackArticle(article: Article) {
        videoRepository.trackArticle(article, brandName)
    }

    /**
     * combine waits until every source has a value, then re-emits the Triple on any change of text
     * size, autoplay, tracking params or advertisement article id, always with the latest Article.
     */
    val settingsLiveData = articleDetailsFlow.mapNotNull { it.data }.filterIsInstance<Article>()
        .combine(distinctArticleIdFlow) { article, _ -> article }
        .combine(textSizeRepository.textSizeFlow) { article, textSize ->
            GraphicalArticle(article, textSize)
        }
        .combine(videoAutoPlayRepository.videoAutoPlayFlow) { article, videoAutoPlay ->
            Pair(article, videoAutoPlay)
        }
        .combine(trackingParams) { (article, videoAutoPlay), params ->
            Triple(
                article,
                videoAutoPlay,
                params
            )
        }.asLiveData()

    val statusLiveData = articleDetailsFlow.map { it.status }.asLiveData()

    /**
     * Shared with no replay, so an error raised while no observer is active is not delivered
     * later.
     */
    val errorLiveData =
        articleDetailsFlow.mapNotNull { it.error }.map { Event(it) }.shareIn(
            viewModelScope,
            SharingStarted.Eagerly
        ).asLiveData()

    /**
     * Covers every data type, Article or MicroSite; new details cancel the components flow of the
     * previous ones.
     */
    val componentsLiveData = articleDetailsFlow.mapNotNull { it.data }
        .flatMapLatest { details -> videoRepository.getComponents(details.id.orEmpty()) }
        .distinctUntilChanged()
        .asLiveData()

    /**
     * Its values are what the add and remove calls and FollowStatusCollector receive; consecutive
     * equal values are dropped.
     */
    private val followedTopicsFlow = VideoDetailsMapNotNull7(
        articleDetailsFlow.mapNotNull { it.data }.filterIsInstance<Article>()
    ).distinctUntilChanged()

    /**
     * combine in followStatusFlow needs this to emit once, so no follow status exists until
     * refreshFollowTopics is first called; each later call makes it fetch again.
     */
    private val refreshFollowTopicsFlow = MutableSharedFlow<Unit>(replay = 1)

    /**
     * An add request is sent only once an article with a subscription request has arrived, since
     * each action waits for the current request. mapLatest cancels a subscribe call still running
     * when a newer action arrives.
     */
    private val addFollowResultFlow =
        followActionFlow.filter { it }
            .mapLatest { followedTopicsFlow.first() }
            .mapLatest { request ->
                userInfoRepository.addFollowedVideo(request).data == true
            }
            .shareIn(
                viewModelScope,
                SharingStarted.Eagerly
            )

    /**
     * A null or false repository result maps to false.
     */
    val addFollowEvent = addFollowResultFlow
        .asLiveData()
        .map { Event(it) }

    private val removeFollowResultFlow =
        followActionFlow.filter { !it }
            .mapLatest { followedTopicsFlow.first() }
            .mapLatest { request ->
                userInfoRepository.removeFollowedVideo(request).data == true
            }
            .shareIn(
                viewModelScope,
                SharingStarted.Eagerly
            )

    val removeFollowEvent = removeFollowResultFlow
        .asLiveData()
        .map { Event(it) }

    fun addFollowedTopic() {
        viewModelScope.launch {
            followActionFlow.emit(true)
        }
    }

    fun refreshFollowTopics() {
        viewModelScope.launch {
            refreshFollowTopicsFlow.emit(Unit)
        }
    }

    fun removeFollowedTopic() {
        viewModelScope.launch {
            followActionFlow.emit(false)
        }
    }

    /**
     * A new request, login change or refresh cancels the running follow-list fetch through
     * flatMapLatest.
     */
    private val followStatusFlow = combine(
        refreshFollowTopicsFlow,
        followedTopicsFlow,
        authenticationRepository.authStateFlow.map { it is LoggedInState }
    ) { _, request, isLoggedIn ->
        Pair(request, isLoggedIn)
    }.flatMapLatest { (request, isLoggedIn) ->
        // Signed out: no follow list is read and the programme shows as not followed.
        if (isLoggedIn) {
            // The emitted pairs come from FollowStatusCollector, which is handed this flow's
            // collector, true and the current request.
            flow { userInfoRepository.fetchFollowedVideos().collect(FollowStatusCollector(this, true, request)) }
        } else {
            flowOf(false to false)
        }
    }.shareIn(
        viewModelScope,
        SharingStarted.Eagerly,
        1
    )

    /**
     * Successful add and remove results set the state directly without refetching; failed ones are
     * filtered out and leave it unchanged.
     */
    private val followButtonStateFlow =
        merge(
            followStatusFlow,
            addFollowResultFlow.filter { it }.map { Pair(true, true) },
            removeFollowResultFlow.filter { it }.map { Pair(true, false) }
        )
            .shareIn(
                viewModelScope,
                SharingStarted.Lazily,
                1
            )

    val followButtonStateLiveData = followButtonStateFlow.asLiveData()

    /**
     * loadMoreFlow has no replay, so a loadMore call made while this LiveData is unobserved is
     * dropped.
     */
    val seasonStatusLiveData = loadMoreFlow.asSharedFlow()
        .flatMapLatest { (component, season) ->
            flow {
                emit(Status.LOADING)
                // Suspends until fetchDetails has supplied an id; an exception from the load
                // becomes Status.ERROR.
                videoRepository.loadMore(detailsIdFlow.first(), component, season)
                emit(Status.SUCCESS)
            }.catch { emit(Status.ERROR) }
        }
        .asLiveData()

    val infiniteStatusLiveData = infiniteStoryFlow
        .flatMapLatest { component ->
            flow {
                emit(Status.LOADING)
                // The index moves before the load, so a failed or cancelled load still advances it
                // and the next call asks for the following page.
                landingRepository.loadInfiniteList(component.component, ++pageIndex, component.viewMode)
                emit(Status.SUCCESS)
            }.catch { emit(Status.ERROR) }
        }
        .asLiveData()

    fun loadInfiniteStory(brandedSectionInfiniteComponent: BrandedSectionInfiniteComponent) {
        viewModelScope.launch {
            // Skips the emit while the last reported status is LOADING, so repeated triggers don't
            // cancel the running load through flatMapLatest.
            if (infiniteStatusLiveData.value != Status.LOADING) {
                infiniteStoryFlow.emit(brandedSectionInfiniteComponent)
            }
        }
    }

    fun loadMore(component: VideoComponent, season: Season) {
        viewModelScope.launch {
            loadMoreFlow.emit(Pair(component, season))
        }
    }

    /**
     * A newer season for the same component id replaces the earlier one; choosing the same season
     * again gives an equal map and no new emission.
     */
    fun setSelectedSeason(component: VideoComponent, season: Season) {
        viewModelScope.launch {
            // Adds to the map, so each component's season is kept.
            trackingParams.value = trackingParams.value + (component.id to season.seasonId)
        }
    }

    /**
     * A plain field, so it lasts only as long as this view model instance.
     */
    private var aboutShowExpanded = false

    /** Whether the reader opened the programme's "about" text; kept across list rebuilds. */
    fun isAboutShowExpanded() = aboutShowExpanded

    fun setAboutShowExpanded(expanded: Boolean) {
        aboutShowExpanded = expanded
    }

    /**
     * Reads the flag from the repository on every call.
     */
    fun isPreferredSourcesEnabled() = sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.PREFERRED_SOURCES_GOOGLE)
}
